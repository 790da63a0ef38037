/*
 * Builds a landscape A4 Stableford scorecard for up to four players as a PDF with named form
 * fields, then fills and flattens those fields into a second PDF for sharing. createStableFordPDF
 * must run first: it writes Stableford.pdf to the external cache directory. fillStablefordPDF
 * reads that file back, sets fields through AcroFields and writes Stableford_filled.pdf, which
 * getFileUri exposes through a FileProvider. Layout and filling agree only through field names
 * built the same way on both sides, such as hole3_stroke_j2, so renaming on one side needs the
 * same change on the other.
 */
package garbedor.golfapp.pdf;

import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.User;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.VerticalPositionMark;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class StablefordPDFCreator {

    /**
     * Background for every stroke cell and for the OUT, IN and TOTAL score cells, given as RGB
     * components from 0 to 255.
     */
    private static final BaseColor CUSTOM_CYAN = new BaseColor(86,217,213);

    public StablefordPDFCreator()
    {

    }

    /**
     * Points at Stableford_filled.pdf whether or not fillStablefordPDF has written it yet.
     * FileProvider throws IllegalArgumentException if the cache path is not covered by the paths
     * configured for this authority.
     */
    public Uri getFileUri(Context p_context)
    {
        File newFile = new File(p_context.getExternalCacheDir().getAbsolutePath() + "/Stableford_filled.pdf");

        return FileProvider.getUriForFile(p_context, "coursemate.lochlomond.provider", newFile);
    }

    /**
     * Lays out the blank form and writes it to Stableford.pdf; the returned Document is already
     * closed. The table has 15 columns: hole, par and index, then adjusted par, stroke and score
     * for each of four players. Three header rows come first, then holes 1 to 9 and OUT, a grey
     * separator, holes 10 to 18 and IN, a repeated OUT row, and TOTAL, Handicap and NETT. Any
     * exception returns null instead of the document.
     */
    public Document createStableFordPDF(
            Context p_context, String p_title)
    {
        Document result = new Document(PageSize.A4.rotate());

        //Creates PDF Writer
        FileOutputStream fout = null;
        try
        {
            fout = new
                    FileOutputStream(p_context.getExternalCacheDir().getAbsolutePath() + "/Stableford.pdf");

            // The writer must be attached before open() so that everything added afterwards is
            // written into fout.
            PdfWriter.getInstance(result, fout);

            result.open();

            // Text formatting
            Font baseFontMale = new Font(Font.FontFamily.HELVETICA, 12, Font.BOLD, BaseColor.BLUE);
            Font baseFontFemale = new Font(Font.FontFamily.HELVETICA, 12, Font.NORMAL, BaseColor.RED);

            //Add paragraph title

            Phrase phraseForTitle = new Phrase();
            phraseForTitle.add(new Chunk("Male", baseFontMale));
            phraseForTitle.add(new Chunk(" / "));
            phraseForTitle.add(new Chunk("Female", baseFontFemale));

            // A VerticalPositionMark chunk works as a separator that pushes the text after it to
            // the right margin, so the title sits on the left and the Male / Female legend on the
            // right of the same line.
            Chunk glue = new Chunk(new VerticalPositionMark());

            Paragraph scoreParagraph = new Paragraph(new Chunk(p_title));
            scoreParagraph.setSpacingAfter(10);
            scoreParagraph.add(new Chunk(glue));
            scoreParagraph.add(phraseForTitle);
            result.add(scoreParagraph);


            // Each header row must add up to 15 columns: one 3-wide label plus four 3-wide name
            // fields, then three single cells plus four 3-wide handicap fields.
            final int nbCol = 15;
            PdfPTable table = new PdfPTable(nbCol);
            table.setWidthPercentage(100);

            PdfPCell stablefordScoringEntry = new CenteredCell("Stableford Scoring");
            stablefordScoringEntry.setColspan(3);
            table.addCell(stablefordScoringEntry);

            PdfPCell name1Entry = new CellField("Name1");
            name1Entry.setColspan(3);
            table.addCell(name1Entry);

            PdfPCell name2Entry = new CellField("Name2");
            name2Entry.setColspan(3);
            table.addCell(name2Entry);

            PdfPCell name3Entry = new CellField("Name3");
            name3Entry.setColspan(3);
            table.addCell(name3Entry);

            PdfPCell name4Entry = new CellField("Name4");
            name4Entry.setColspan(3);
            table.addCell(name4Entry);

            // Two blank cells keep the hole and par columns empty, so the Stroke label lands over
            // the index column.
            PdfPCell hole = new CenteredCell(" ");
            table.addCell(hole);

            PdfPCell par = new CenteredCell(" ");
            table.addCell(par);


            PdfPCell stroke = new CenteredCell("Stroke");
            table.addCell(stroke);

            // Handi1 to Handi4 receive "Handicap: " plus the number, because this row has no
            // separate caption cell.
            PdfPCell handi1Entry = new CellField("Handi1");
            handi1Entry.setColspan(3);
            table.addCell(handi1Entry);

            PdfPCell handi2Entry = new CellField("Handi2");
            handi2Entry.setColspan(3);
            table.addCell(handi2Entry);

            PdfPCell handi3Entry = new CellField("Handi3");
            handi3Entry.setColspan(3);
            table.addCell(handi3Entry);

            PdfPCell handi4Entry = new CellField("Handi4");
            handi4Entry.setColspan(3);
            table.addCell(handi4Entry);

            //Add Titles

            table.addCell(new CenteredCell("Hole"));

            table.addCell(new CenteredCell("Par"));
            table.addCell(new CenteredCell("Index"));

            table.addCell(new CenteredCell("Adj Par"));
            table.addCell(new CenteredCell("Stroke")); //BG
            table.addCell(new CenteredCell("Score"));

            table.addCell(new CenteredCell("Adj Par"));
            table.addCell(new CenteredCell("Stroke")); //BG
            table.addCell(new CenteredCell("Score"));

            table.addCell(new CenteredCell("Adj Par"));
            table.addCell(new CenteredCell("Stroke")); //BG
            table.addCell(new CenteredCell("Score"));

            table.addCell(new CenteredCell("Adj Par"));
            table.addCell(new CenteredCell("Stroke")); //BG
            table.addCell(new CenteredCell("Score"));


            //Add Fields
            List<String> holes = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "OUT");
            // Each label becomes both the visible text and the field prefix; for example "7" gives
            // hole7_par, hole7_index and hole7_adjpar_j1.
            for (String holeLabel: holes)
            {
                addStablefordRow(table, holeLabel);
            }

            // Inserted between the front-nine OUT row and hole 10, and given the table's column
            // count.
            PDFUtils.addGreyRow(table, nbCol);

            List<String> holes2 = Arrays.asList("10", "11", "12", "13", "14","15", "16", "17", "18", "IN");
            for (String holeLabel: holes2)
            {
                addStablefordRow(table, holeLabel);
            }

            // Shows the front-nine total again after IN; the label stays OUT but the fields use
            // OUT2, so they don't share names with the first OUT row. The fill methods write the
            // same sums into both rows.
            addStablefordRow(table, "OUT", "OUT2");

            // These rows get the prefixes holeTOTAL, holeHandicap and holeNETT;
            // fillPlayerHandicaps writes holeHandicap_stroke_jN and fillNett writes
            // holeNETT_stroke_jN.
            List<String> final3Rows = Arrays.asList("TOTAL", "Handicap", "NETT");
            for (String holeLabel: final3Rows)
            {
                addStablefordRow(table, holeLabel);
            }

            result.add(table);

            // Closing finishes Stableford.pdf on disk; fillStablefordPDF reads that file, not this
            // object.
            result.close();
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    /**
     * Fills the template from disk and saves Stableford_filled.pdf. The int arrays are indexed
     * [player][hole], with hole 1 at index 0. Only IOException and DocumentException are caught
     * and printed, so an out-of-range index or a null entry escapes to the caller.
     */
    public void fillStablefordPDF(Context p_context, Document p_document, List<Course> p_holeInformation, int[][] p_adjustedPars, int[][] p_scores, int[] p_nettScores,
                                  int[][] p_strokes, List<User> p_users) {
        FileOutputStream outputStream = null;

        try {
            // Created before the template is read; if it can't be opened, the method returns
            // without writing anything.
            outputStream = new FileOutputStream(p_context.getExternalCacheDir().getAbsolutePath() + "/Stableford_filled.pdf");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        PdfReader pdfReader;
        try {
            pdfReader = new PdfReader(new FileInputStream(p_context.getExternalCacheDir().getAbsolutePath() + "/Stableford.pdf"));

            // The stamper copies the template into outputStream and makes its fields editable
            // through AcroFields.
            PdfStamper pdfStamper = new PdfStamper(pdfReader, outputStream);

            AcroFields form = pdfStamper.getAcroFields();

            //Fill "Male / Female values"
            fillDoubleValue(form, "AA", "Male", "Female");

            //Fill User Name field
            fillPlayerNames(form, p_users);

            //Fill Handicap field
            fillPlayerHandicaps(form, p_users);

            //Fill HolePar and Hole Index fields
            fillHoleParsAndIndex(form, p_holeInformation);

            //Fill Adjusted Par for all players
            fillAdjustedPar(form, p_adjustedPars);

            //Fill Stroke for all players
            fillStroke(form, p_strokes);

            //Fill Score for all players
            fillScore(form, p_scores);

            //Fill Nett for all players
            fillNett(form, p_nettScores);

            // Flattening turns the filled fields into plain page content, so the shared file shows
            // the values but is no longer an editable form. It must be set before close(), which
            // writes the output.
            pdfStamper.setFormFlattening(true);

            pdfStamper.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first four users are written, to Name1 to Name4; extra users are ignored, and with
     * fewer users the remaining name fields are left unset.
     */
    private void fillPlayerNames(AcroFields form, List<User> p_users) throws IOException, DocumentException {
        //Fill User Name field
        for (int userIndex = 0; userIndex < Math.min(p_users.size(), 4); ++userIndex)
        {
            //Name1 ... Name4
            form.setField("Name" + (userIndex + 1), p_users.get(userIndex).name);
        }
    }

    /**
     * For example, a first user with handicap 12 gets "Handicap: 12" in Handi1 and "12" in
     * holeHandicap_stroke_j1, the stroke cell of the Handicap row.
     */
    private void fillPlayerHandicaps(AcroFields form, List<User> p_users) throws IOException, DocumentException {
        //Fill Handicap field
        for (int userIndex = 0; userIndex < Math.min(p_users.size(), 4); ++userIndex) {
            //Handi1 ... Handi4
            form.setField("Handi" + (userIndex + 1), "Handicap: " + p_users.get(userIndex).getHandicap());

            //Fill the "Stroke" column of the Handicap row
            form.setField("holeHandicap_stroke_j" + (userIndex + 1), String.valueOf(p_users.get(userIndex).getHandicap()));
        }
    }

    /**
     * List order sets hole numbers, so entry 0 is hole 1. After each hole's male and female par
     * and index are written, entries 0 to 8 are summed into OUT and every later entry into IN.
     * Nine par-4 holes and nine par-5 holes give OUT 36, IN 45 and TOTAL 81, for each of the male
     * and female values.
     */
    private void fillHoleParsAndIndex(AcroFields form, List<Course> p_holeInformation) throws IOException, DocumentException {
        //Fill HolePar and Hole Index fields
        for (int holeIndex = 0; holeIndex < p_holeInformation.size(); ++holeIndex) {
            fillDoubleValue(form, "hole" + (holeIndex+1) + "_par", p_holeInformation.get(holeIndex).par.male, p_holeInformation.get(holeIndex).par.female);

            fillDoubleValue(form, "hole" + (holeIndex+1) + "_index", p_holeInformation.get(holeIndex).strokeIndex.male, p_holeInformation.get(holeIndex).strokeIndex.female);
        }

        //Fill HOLE OUT AND IN for PAR
        int parOUT = 0;
        int parOUTfemale = 0;
        int parIN = 0;
        int parINfemale = 0;
        for (int cursor = 0; cursor < p_holeInformation.size(); ++cursor)
        {
            if (cursor < 9) {
                parOUT += p_holeInformation.get(cursor).par.male;
                parOUTfemale += p_holeInformation.get(cursor).par.female;
            } else {
                parIN += p_holeInformation.get(cursor).par.male;
                parINfemale += p_holeInformation.get(cursor).par.female;
            }
        }
        fillDoubleValue(form, "holeOUT_par", parOUT, parOUTfemale);
        fillDoubleValue(form, "holeIN_par", parIN, parINfemale);
        // OUT2 repeats the front-nine par in the second OUT row.
        fillDoubleValue(form, "holeOUT2_par", parOUT, parOUTfemale);

        //Fill TOTAL for Par
        fillDoubleValue(form, "holeTOTAL_par", parOUT+parIN, parOUTfemale+parINfemale);
    }

    /**
     * Copies adjusted par per player and hole, with no totals. The inner bound comes from row 0,
     * so every row must be at least that long; an empty outer array writes nothing.
     */
    private void fillAdjustedPar(AcroFields form, int[][] p_adjustedPars) throws IOException, DocumentException {
        //Fill Adjusted Par for all holes and players
        for(int playerIndex = 0; playerIndex < p_adjustedPars.length; ++playerIndex) {
            for (int holeIndex = 0; holeIndex < p_adjustedPars[0].length; ++holeIndex) {
                form.setField("hole" + (holeIndex+1) + "_adjpar_j" + (playerIndex+1), "" + p_adjustedPars[playerIndex][holeIndex]);
            }
        }
    }

    /**
     * Writes each player's strokes per hole and keeps running sums, counting indices 0 to 8 as OUT
     * and every later index as IN.
     */
    private void fillStroke(AcroFields form, int[][] p_strokes) throws IOException, DocumentException {
        //Fill Stroke for all holes and players and OUT/IN/Total
        for(int playerIndex = 0; playerIndex < p_strokes.length; ++playerIndex) {
            //Init the total for OUT/IN/Total to 0.
            int outTotal = 0;
            int inTotal = 0;

            for (int holeIndex = 0; holeIndex < p_strokes[0].length; ++holeIndex) {
                form.setField("hole" + (holeIndex+1) + "_stroke_j" + (playerIndex+1), "" + p_strokes[playerIndex][holeIndex]);

                //Compute OUT/IN/Total
                if (holeIndex < 9) { // OUT
                    outTotal += p_strokes[playerIndex][holeIndex];
                } else {
                    inTotal += p_strokes[playerIndex][holeIndex];
                }

                // Written again on every hole, so after the last hole these fields hold the full
                // sums; for example, 4 strokes on each of 18 holes ends with OUT 36, IN 36 and
                // TOTAL 72.
                form.setField("holeOUT_stroke_j" + (playerIndex+1), "" + outTotal);
                form.setField("holeIN_stroke_j" + (playerIndex+1), "" + inTotal);
                form.setField("holeOUT2_stroke_j" + (playerIndex+1), "" + outTotal);
                form.setField("holeTOTAL_stroke_j" + (playerIndex+1), "" + (inTotal + outTotal));
            }
        }
    }

    /**
     * Follows the same pattern as fillStroke, using the score array and the score fields,
     * including the OUT, OUT2, IN and TOTAL totals.
     */
    private void fillScore(AcroFields form, int[][] p_scores) throws
            IOException, DocumentException {
        //Fill Score for all holes and players and OUT/IN/Total
        for(int playerIndex = 0; playerIndex < p_scores.length; ++playerIndex) {
            //Init the total for OUT/IN/Total to 0.
            int scoreOutTotal = 0;
            int scoreInTotal = 0;

            for (int holeIndex = 0; holeIndex < p_scores[0].length; ++holeIndex) {
                form.setField("hole" + (holeIndex+1) + "_score_j" + (playerIndex+1), "" + p_scores[playerIndex][holeIndex]);

                //Compute OUT/IN/Total
                if (holeIndex < 9) { // OUT
                    scoreOutTotal += p_scores[playerIndex][holeIndex];
                } else {
                    scoreInTotal += p_scores[playerIndex][holeIndex];
                }

                form.setField("holeOUT_score_j" + (playerIndex+1), "" + scoreOutTotal);
                form.setField("holeIN_score_j" + (playerIndex+1), "" + scoreInTotal);
                form.setField("holeOUT2_score_j" + (playerIndex+1), "" + scoreOutTotal);
                form.setField("holeTOTAL_score_j" + (playerIndex+1), "" + (scoreInTotal + scoreOutTotal));
            }
        }


    }

    /**
     * Copies each player's nett score, already computed by the caller, into the stroke cell of the
     * NETT row, one entry per player in array order.
     */
    private void fillNett(AcroFields form, int[] p_nettScores) throws
            IOException, DocumentException {
        for(int nettIndex = 0; nettIndex < p_nettScores.length; ++nettIndex)
        {
            form.setField("holeNETT_stroke_j" + (nettIndex+1), "" + p_nettScores[nettIndex]);
        }
    }

    /**
     * Converts both numbers to text and delegates to the String version.
     */
    private void fillDoubleValue(AcroFields p_form, String p_name, int p_first, int p_second) throws
            IOException, DocumentException {
        fillDoubleValue(p_form, p_name, String.valueOf(p_first), String.valueOf(p_second));
    }

    /**
     * Writes the first value, which every call passes as the male value, into <name>_value1, and
     * the second, female value into <name>_value2, using the same base name given to
     * DoubleValueCell.
     */
    private void fillDoubleValue(AcroFields p_form, String p_name, String p_first, String p_second) throws
            IOException, DocumentException {

        //Male value field and Female value
        p_form.setField(p_name + "_value1", p_first);
        p_form.setField(p_name + "_value2", p_second);

    }


    /**
     * Appends one 15-cell row. p_hole is the visible label and decides which cells are blank or
     * tinted. iTextHole builds the field names hole<iTextHole>_<column>_j<player>; the two differ
     * only for the repeated OUT row.
     */
    private void addStablefordRow(PdfPTable table, String p_hole, String iTextHole)
    {
        PdfPCell cell = new CenteredCell(p_hole);

        table.addCell(cell);

        PdfPCell par = new DoubleValueCell("hole" + iTextHole + "_par");

        table.addCell(par);

        // Summary rows have no stroke index, so their index cell is empty text instead of a field.
        // The OUT2 row also lands here because its label is OUT.
        if (p_hole.equals("OUT") || p_hole.equals("IN") || p_hole.equals("TOTAL") || p_hole.equals("Handicap") || p_hole.equals("NETT"))
        {
            cell = new CenteredCell("");
        }
        else
        {
            cell = new DoubleValueCell("hole" + iTextHole + "_index");
        }
        table.addCell(cell);

        cell = new CellField("hole" + iTextHole + "_adjpar_j1");
        table.addCell(cell);

        cell = new CellField("hole" + iTextHole + "_stroke_j1", CUSTOM_CYAN);
        table.addCell(cell);

        // Score cells are tinted only on OUT, IN and TOTAL rows; on other rows only the stroke
        // cell is tinted.
        if (p_hole.equals("OUT") || p_hole.equals("IN") || p_hole.equals("TOTAL")) {
            cell = new CellField("hole" + iTextHole + "_score_j1", CUSTOM_CYAN);
        } else {
            cell = new CellField("hole" + iTextHole + "_score_j1");
        }
        table.addCell(cell);


        //Player 2
        cell = new CellField("hole" + iTextHole + "_adjpar_j2");
        table.addCell(cell);

        cell = new CellField("hole" + iTextHole + "_stroke_j2", CUSTOM_CYAN);
        table.addCell(cell);

        if (p_hole.equals("OUT") || p_hole.equals("IN") || p_hole.equals("TOTAL")) {
            cell = new CellField("hole" + iTextHole + "_score_j2", CUSTOM_CYAN);
        } else {
            cell = new CellField("hole" + iTextHole + "_score_j2");
        }
        table.addCell(cell);

        //Player 3
        cell = new CellField("hole" + iTextHole + "_adjpar_j3");
        table.addCell(cell);

        cell = new CellField("hole" + iTextHole + "_stroke_j3", CUSTOM_CYAN);
        table.addCell(cell);

        if (p_hole.equals("OUT") || p_hole.equals("IN") || p_hole.equals("TOTAL")) {
            cell = new CellField("hole" + iTextHole + "_score_j3", CUSTOM_CYAN);
        } else {
            cell = new CellField("hole" + iTextHole + "_score_j3");
        }
        table.addCell(cell);

        //Player 4
        cell = new CellField("hole" + iTextHole + "_adjpar_j4");
        table.addCell(cell);

        cell = new CellField("hole" + iTextHole + "_stroke_j4", CUSTOM_CYAN);
        table.addCell(cell);

        if (p_hole.equals("OUT") || p_hole.equals("IN") || p_hole.equals("TOTAL")) {
            cell = new CellField("hole" + iTextHole + "_score_j4", CUSTOM_CYAN);
        } else {
            cell = new CellField("hole" + iTextHole + "_score_j4");
        }
        table.addCell(cell);

    }

    /**
     * Uses the label itself as the field prefix, which holds for every row except the repeated
     * OUT.
     */
    private void addStablefordRow(PdfPTable table, String p_hole) {
        addStablefordRow(table, p_hole, p_hole);
    }


}
