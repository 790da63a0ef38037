package garbedor.golfapp.pdf;

import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;

/**
 * A table cell whose text is centred both ways.
 */
public class CenteredCell extends PdfPCell {

    public CenteredCell(String text) {
        super(new Phrase(text));
        setHorizontalAlignment(Element.ALIGN_CENTER);
        // Vertical centring matters when the row is taller than this text.
        setVerticalAlignment(Element.ALIGN_MIDDLE);
    }
}
