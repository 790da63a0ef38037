/*
 * Lays an empty text form field over a table cell. The cell is its own layout event, so once iText
 * knows its rectangle on the page, cellLayout builds a centred TextField of that size under the
 * given name and adds it to the writer as an annotation.
 */
package garbedor.golfapp.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfFormField;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.TextField;

import java.io.IOException;

/**
 * A table cell that holds a text form field of the given name, so AcroFields.setField can fill it
 * once the document is written.
 */
public class CellField extends PdfPCell implements PdfPCellEvent {

    private final String mName;

    public CellField(String name) {
        mName = name;
        setCellEvent(this);
        // An empty cell still gets 14 points of height for the field.
        setMinimumHeight(14);
    }

    public CellField(String name, BaseColor background) {
        this(name);
        setBackgroundColor(background);
    }

    @Override
    public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
        PdfWriter writer = canvases[0].getPdfWriter();
        TextField field = new TextField(writer, position, mName);
        field.setAlignment(Element.ALIGN_CENTER);
        // Size 0 is the PDF auto size, so the text shrinks to fit the field.
        field.setFontSize(0);
        try {
            PdfFormField formField = field.getTextField();
            writer.addAnnotation(formField);
        } catch (IOException | DocumentException e) {
            // cellLayout cannot throw the checked exceptions, so they are wrapped in an unchecked
            // one.
            throw new ExceptionConverter(e);
        }
    }
}
