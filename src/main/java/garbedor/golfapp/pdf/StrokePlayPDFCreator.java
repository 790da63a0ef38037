/*
 * Builds a landscape A4 stroke-play scorecard for up to four players as a PDF form, then fills and
 * flattens it into a second file for sharing. createStrokePDF writes Stroke.pdf to the external
 * cache directory. fillStrokePDF reads that file back, sets the named fields through AcroFields
 * and writes Stroke_filled.pdf, which getFileUri exposes through a FileProvider. Layout and
 * filling agree only through field names such as hole5_j3, built from the same row labels on both
 * sides.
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

public class StrokePlayPDFCreator {

    /**
     * Tint for every player's strokes cell in this layout, given as RGB components from 0 to 255.
     */
    private static final BaseColor CUSTOM_CYAN = new BaseColor(86,217,213);

    public StrokePlayPDFCreator() {
    }

    /**
     * Uses the same provider authority as the Stableford card, so the cache path must be covered
     * by that provider's configured paths, or getUriForFile throws IllegalArgumentException.
     */
    public Uri getFileUri(Context p_context)
    {
        File newFile = new File(p_context.getExternalCacheDir().getAbsolutePath() + "/Stroke_filled.pdf");
        return FileProvider.getUriForFile(p_context, "coursemate.lochlomond.provider", newFile);

    }

    /**
     * Lays out the blank form and writes Stroke.pdf. The table has six columns: hole, par and one
     * strokes column per player, with Name and Handicap rows whose label spans the first two
     * columns. Any exception is swallowed and the document is still returned in whatever state it
     * reached, so a non-null result doesn't show that the file was written.
     */
    public Document createStrokePDF(
            Context p_context, String p_title)
    {
        Document result = new Document(PageSize.A4.rotate());

        //Creates PDF Writer
        FileOutputStream fout = null;
        try
        {
            fout = new FileOutputStream(p_context.getExternalCacheDir().getAbsolutePath() + "/Stroke.pdf");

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

            Chunk glue = new Chunk(new VerticalPositionMark());

            Paragraph scoreParagraph = new Paragraph(new Chunk(p_title));
            scoreParagraph.setSpacingAfter(3);
            scoreParagraph.add(new Chunk(glue));
            scoreParagraph.add(phraseForTitle);
            result.add(scoreParagraph);

            Paragraph strokePlayParagraph = new Paragraph("Stroke Play");
            strokePlayParagraph.setSpacingAfter(3);
            result.add(strokePlayParagraph);

            // Each header row fills all six columns: a 2-wide label plus four single fields.
            final int nbCol = 6;
            PdfPTable table = new PdfPTable(nbCol);

            PdfPCell name = new CenteredCell("Name:");
            name.setColspan(2);
            table.addCell(name);

            PdfPCell name1Entry = new CellField("Name1");
            table.addCell(name1Entry);

            PdfPCell name2Entry = new CellField("Name2");
            table.addCell(name2Entry);

            PdfPCell name3Entry = new CellField("Name3");
            table.addCell(name3Entry);

            PdfPCell name4Entry = new CellField("Name4");
            table.addCell(name4Entry);

            //////////////////////////////////////////////////////////////////////////////////////////
            PdfPCell handicap = new CenteredCell("Handicap:");
            handicap.setColspan(2);
            table.addCell(handicap);

            // Handi1 to Handi4 receive only the number, because the "Handicap:" caption sits in
            // the spanning label cell.
            PdfPCell handi1Entry = new CellField("Handi1");
            table.addCell(handi1Entry);

            PdfPCell handi2Entry = new CellField("Handi2");
            table.addCell(handi2Entry);

            PdfPCell handi3Entry = new CellField("Handi3");
            table.addCell(handi3Entry);

            PdfPCell handi4Entry = new CellField("Handi4");
            table.addCell(handi4Entry);


            table.addCell(new CenteredCell("Hole"));
            table.addCell(new CenteredCell("Par"));
            table.addCell(new CenteredCell("Strokes")); //BG
            table.addCell(new CenteredCell("Strokes")); //BG
            table.addCell(new CenteredCell("Strokes")); //BG
            table.addCell(new CenteredCell("Strokes")); //BG

            //Add Fields
            List<String> holes = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "OUT");
            // Labels double as field prefixes; for example, hole 4 gets fields hole4_j1 to
            // hole4_j4 and the par pair hole4_par.
            for (String holeLabel: holes)
            {
                addStrokeRow(table, holeLabel);
            }

            PDFUtils.addGreyRow(table, nbCol);

            List<String> holes2 = Arrays.asList("10", "11", "12", "13", "14","15", "16", "17", "18", "IN");
            for (String holeLabel: holes2)
            {
                addStrokeRow(table, holeLabel);
            }

            // Repeats the front-nine total after IN under fields named OUT2, so they don't share
            // names with the first OUT row.
            addStrokeRow(table, "OUT", "OUT2");

            // The space in "NETT SCORE" becomes part of the field names, such as holeNETT
            // SCORE_j1, and fillStrokes must use the same spelling.
            List<String> final3Rows = Arrays.asList("TOTAL", "Handicap", "NETT SCORE");
            for (String holeLabel: final3Rows)
            {
                addStrokeRow(table, holeLabel);
            }

            result.add(table);

            result.close();
        } catch (Exception e)
        {
        }

        return result;
    }

    /**
     * Fills the template from disk and saves Stroke_filled.pdf. p_strokes is indexed
     * [player][hole], with hole 1 at index 0, and p_nettScores needs one entry for each row of
     * p_strokes. Only IOException and DocumentException are caught and printed.
     */
    public void fillStrokePDF(Context p_context, Document p_document, List<Course> p_holeInformation, int[] p_nettScores,
                              int[][] p_strokes, List<User> p_users) {
        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(p_context.getExternalCacheDir().getAbsolutePath() + "/Stroke_filled.pdf");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        PdfReader pdfReader;
        try {
            pdfReader = new PdfReader(new FileInputStream(p_context.getExternalCacheDir().getAbsolutePath() + "/Stroke.pdf"));

            PdfStamper pdfStamper = new PdfStamper(pdfReader, outputStream);

            AcroFields form = pdfStamper.getAcroFields();

            //Fill User Name field
            fillPlayerNames(form, p_users);

            //Fill Handicap field
            fillPlayerHandicaps(form, p_users);

            //Fill HolePar fields
            fillHolePars(form, p_holeInformation);

            //Fill Stroke and Nett for all players
            fillStrokes(form, p_nettScores, p_strokes);

            // Flattening turns the fields into page content, so the shared copy is no longer
            // editable; close() then writes the output.
            pdfStamper.setFormFlattening(true);

            pdfStamper.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one six-cell row: the label, a par pair, and one tinted field per player. Handicap
     * and NETT SCORE rows get a blank par cell. OUT, IN and TOTAL keep a par pair so they can show
     * the sums.
     */
    private void addStrokeRow(PdfPTable table, String p_hole, String iText) {
        PdfPCell cell = new CenteredCell(p_hole);

        table.addCell(cell);

        if (p_hole.equals("Handicap") || p_hole.equals("NETT SCORE"))
        {
            cell = new CenteredCell("");
        }
        else
        {
            cell = new DoubleValueCell("hole" + iText + "_par");
        }
        table.addCell(cell);

        //Player 1
        cell = new CellField("hole" + iText + "_j1", CUSTOM_CYAN);
        table.addCell(cell);

        //Player 2
        cell = new CellField("hole" + iText + "_j2", CUSTOM_CYAN);
        table.addCell(cell);

        //Player 3
        cell = new CellField("hole" + iText + "_j3", CUSTOM_CYAN);
        table.addCell(cell);

        //Player 4
        cell = new CellField("hole" + iText + "_j4", CUSTOM_CYAN);
        table.addCell(cell);

    }

    private void addStrokeRow(PdfPTable table, String p_hole)
    {
        addStrokeRow(table, p_hole, p_hole);
    }

    /**
     * Only the first four users are written; extra users are ignored, and with fewer users the
     * remaining name fields are left unset.
     */
    private void fillPlayerNames(AcroFields form, List<User> p_users) throws IOException, DocumentException {
        //Fill User Name field
        for (int userIndex = 0; userIndex < Math.min(p_users.size(), 4); ++userIndex)
        {
            form.setField("Name" + (userIndex + 1), p_users.get(userIndex).name);
        }
    }

    /**
     * Each of the first four handicaps goes into the header field and into that player's cell in
     * the Handicap row, for example holeHandicap_j2 for the second user.
     */
    private void fillPlayerHandicaps(AcroFields form, List<User> p_users) throws IOException, DocumentException {
        //Fill Handicap field
        for (int userIndex = 0; userIndex < Math.min(p_users.size(), 4); ++userIndex) {
            form.setField("Handi" + (userIndex + 1), String.valueOf(p_users.get(userIndex).getHandicap()));
            //Fill the Handicap row for each player
            form.setField("holeHandicap_j" + (userIndex + 1), String.valueOf(p_users.get(userIndex).getHandicap()));
        }
    }

    /**
     * Writes male and female par per hole in list order, then sums entries 0 to 8 into OUT and the
     * rest into IN. OUT also goes to the OUT2 row and OUT plus IN to TOTAL, so 36 and 36 give 72.
     */
    private void fillHolePars(AcroFields form, List<Course> p_holeInformation) throws IOException, DocumentException {
        //Fill HolePar fields
        for (int holeIndex = 0; holeIndex < p_holeInformation.size(); ++holeIndex) {
            fillDoubleValue(form, "hole" + (holeIndex+1) + "_par", p_holeInformation.get(holeIndex).par.male, p_holeInformation.get(holeIndex).par.female);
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
        fillDoubleValue(form, "holeOUT2_par", parOUT, parOUTfemale);

        //Fill TOTAL for Par
        fillDoubleValue(form, "holeTOTAL_par", parOUT+parIN, parOUTfemale+parINfemale);
    }

    /**
     * Writes each player's per-hole strokes, then the OUT, OUT2, IN and TOTAL sums, and then the
     * nett score copied as given. Indices 0 to 8 count as OUT and all later ones as IN. The inner
     * bound comes from row 0, so every row must be at least that long.
     */
    private void fillStrokes(AcroFields form, int[] p_nettScores, int[][] p_strokes) throws
            IOException, DocumentException {
        //For all users
        for(int userIndex = 0; userIndex < p_strokes.length; ++userIndex) {
            int scoreOutTotal = 0;
            int scoreInTotal = 0;

            //Set the strokes for the hole
            for(int holeIndex = 0; holeIndex < p_strokes[0].length; ++holeIndex)
            {
                form.setField("hole" + (holeIndex+1) + "_j" + (userIndex+1), "" + p_strokes[userIndex][holeIndex]);

                if (holeIndex < 9) {
                    scoreOutTotal += p_strokes[userIndex][holeIndex];
                } else {
                    scoreInTotal += p_strokes[userIndex][holeIndex];
                }
            }

            int currentValue = p_nettScores[userIndex];
            form.setField("holeOUT_j" + (userIndex+1), scoreOutTotal+"");
            form.setField("holeOUT2_j" + (userIndex+1), scoreOutTotal+"");
            form.setField("holeIN_j" + (userIndex+1), scoreInTotal+"");
            // For example, 40 strokes out and 38 in give a TOTAL of 78.
            form.setField("holeTOTAL_j" + (userIndex+1), "" + (scoreOutTotal + scoreInTotal));

            form.setField("holeNETT SCORE_j" + (userIndex+1), "" + currentValue);
        }


    }

    /**
     * Converts both numbers to text and delegates to the String version.
     */
    private void fillDoubleValue(AcroFields p_form, String p_name, int p_first, int p_second) throws IOException, DocumentException {
        fillDoubleValue(p_form, p_name, String.valueOf(p_first), String.valueOf(p_second));
    }


    /**
     * Writes the first value, the male one at every call, into <name>_value1 and the female one
     * into <name>_value2, using the base name given to DoubleValueCell in addStrokeRow.
     */
    private void fillDoubleValue(AcroFields p_form, String p_name, String p_first, String p_second) throws
            IOException, DocumentException {
        //Male value field and Female value
        p_form.setField(p_name + "_value1", p_first);
        p_form.setField(p_name + "_value2", p_second);

    }

}
