package garbedor.golfapp.pdf;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

/**
 * A cell split in two form fields, name + "_value1" (male) over name + "_value2" (female).
 */
public class DoubleValueCell extends PdfPCell {

    public DoubleValueCell(String name) {
        // A single column stacks the two fields, with value1 above value2.
        PdfPTable inner = new PdfPTable(1);
        inner.setWidthPercentage(100);
        inner.addCell(borderless(new CellField(name + "_value1")));
        inner.addCell(borderless(new CellField(name + "_value2")));
        addElement(inner);
        // No padding lets the inner table, and so both fields, fill the whole cell.
        setPadding(0);
    }

    private static PdfPCell borderless(PdfPCell cell) {
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }
}
