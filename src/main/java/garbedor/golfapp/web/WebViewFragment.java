/*
 * Displays the page at a URL passed in through the fragment's arguments. newInstance stores the
 * URL in a Bundle, getUrl reads it back, and onCreateView builds a WebView with JavaScript on and
 * loads it.
 */
package garbedor.golfapp.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page; its WebViewClient keeps the links the user follows inside the app.
 */
public class WebViewFragment extends Fragment {

    private static final String URL = "url";

    /**
     * Passing the URL as arguments rather than as a field lets it survive the system recreating
     * the fragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected String getUrl() {
        return getArguments().getString(URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        return webView;
    }
}
