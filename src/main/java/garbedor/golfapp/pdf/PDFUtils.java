package garbedor.golfapp.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

public class PDFUtils {

    /**
     * Adds a thin grey separator row of the given number of columns.
     */
    public static void addGreyRow(PdfPTable table, int columns) {
        // Columns should equal the table's column count, so the row ends exactly where it began.
        for (int i = 0; i < columns; i++) {
            PdfPCell cell = new PdfPCell();
            cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
            // A fixed height of 4 keeps the row thin whatever text height would give.
            cell.setFixedHeight(4);
            table.addCell(cell);
        }
    }
}
