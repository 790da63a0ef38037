/*
 * Builds a landscape two-player match-play scorecard as a fillable PDF form, then fills it in.
 * createMatchPlayPDF writes the blank form to MatchPlay.pdf in the external cache, naming each
 * cell's field with keys such as hole3_stroke_j1. fillMatchPlayPDF reads that file back, sets each
 * named field from the course, player and per-hole arrays, flattens the form and writes
 * MatchPlay_filled.pdf. getFileUri then exposes that filled file through a FileProvider URI. The
 * methods share no fields, only those two cache paths, so they must run in that order.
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
import java.util.List;

public class MatchPDFCreator {

    /**
     * Passed with the adj and W/T/L field names of each hole row in addMatchRow.
     */
    private static final BaseColor CUSTOM_CYAN = new BaseColor(86, 217, 213);

    /**
     * Only builds the path to the filled file; it does not check that fillMatchPlayPDF has already
     * written it.
     */
    public Uri getFileUri(Context context) {
        File file = new File(context.getExternalCacheDir().getAbsolutePath() + "/MatchPlay_filled.pdf");
        return FileProvider.getUriForFile(
                context,
                "coursemate.lochlomond.provider",
                file);
    }

    /**
     * Returns the Document only after it has been closed, so a non-null result signals that the
     * blank form was written rather than offering a document to add to. Any exception, including
     * failure to open the cache file, yields null.
     */
    public Document createMatchPlayPDF(Context context, String title) {
        Document document = new Document(PageSize.A4.rotate());

        try {
            // The writer streams into this cache file as content is added, and document.close()
            // below finishes the file.
            PdfWriter.getInstance(document, new FileOutputStream(context.getExternalCacheDir().getAbsolutePath() + "/MatchPlay.pdf"));
            document.open();

            // Title
            Font baseFontMale = new Font(Font.FontFamily.HELVETICA, 12.0f, Font.BOLD, BaseColor.BLUE);
            Font baseFontFemale = new Font(Font.FontFamily.HELVETICA, 12.0f, Font.NORMAL, BaseColor.RED);

            Phrase legend = new Phrase();
            legend.add(new Chunk("Male", baseFontMale));
            legend.add(new Chunk(" / "));
            legend.add(new Chunk("Female", baseFontFemale));

            // pushes the legend to the right edge of the line
            Chunk glue = new Chunk(new VerticalPositionMark());

            // The title sits at the left, and the glue then the legend follow it on the same line.
            Paragraph paragraph = new Paragraph(new Chunk(title));
            paragraph.setSpacingAfter(3f);
            paragraph.add(new Chunk(glue));
            paragraph.add(legend);

            document.add(paragraph);

            // Nine columns: hole, par and index, then stroke, adj and W/T/L for each of the two
            // players. Every row must span exactly nine columns, e.g. the first row is 3 + 3 + 3
            // and the handicap row is 1 + 1 + 1 + 3 + 3.
            PdfPTable datatable = new PdfPTable(9);
            datatable.setWidthPercentage(100);

            PdfPCell titleCell = new CenteredCell("Match Play Scoring");
            titleCell.setColspan(3);
            datatable.addCell(titleCell);

            CellField playerName1 = new CellField("Name1");
            playerName1.setColspan(3);
            datatable.addCell(playerName1);

            CellField playerName2 = new CellField("Name2");
            playerName2.setColspan(3);
            datatable.addCell(playerName2);

            datatable.addCell(new CenteredCell(" "));
            datatable.addCell(new CenteredCell(" "));
            datatable.addCell(new CenteredCell("Stroke"));
            CellField playerHandi1 = new CellField("Handi1");
            playerHandi1.setColspan(3);
            datatable.addCell(playerHandi1);
            CellField playerHandi2 = new CellField("Handi2");
            playerHandi2.setColspan(3);
            datatable.addCell(playerHandi2);

            datatable.addCell(new CenteredCell("Hole"));
            datatable.addCell(new CenteredCell("Par"));
            datatable.addCell(new CenteredCell("Index"));
            datatable.addCell(new CenteredCell("Stroke"));
            datatable.addCell(new CenteredCell("Adj"));
            datatable.addCell(new CenteredCell("W/T/L"));
            datatable.addCell(new CenteredCell("Stroke"));
            datatable.addCell(new CenteredCell("Adj"));
            datatable.addCell(new CenteredCell("W/T/L"));

            // Ten rows: holes 1 to 9 plus the OUT subtotal, whose fields are named holeOUT_.
            String[] holesFrontNine = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "OUT"};
            for (String aHolesFrontNine : holesFrontNine) {
                addMatchRow(datatable, aHolesFrontNine);
            }

            // The 9 matches the table's column count.
            PDFUtils.addGreyRow(datatable, 9);

            // Twelve rows. fillHoleParsAndIndex writes the front-nine par sum into OUT2 again and
            // the sum of both nines into TOTAL.
            String[] holesBackNine = new String[]{"10", "11", "12", "13", "14", "15", "16", "17", "18", "IN", "OUT", "TOTAL"};
            for (String aHolesBackNine : holesBackNine) {
                // The repeated OUT row takes "OUT2" field names, the ones fillHoleParsAndIndex writes.
                addMatchRow(datatable, aHolesBackNine, aHolesBackNine.equals("OUT") ? "OUT2" : aHolesBackNine);
            }

            document.add(datatable);

            document.close();

            return document;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the row label as the field-name part too, so hole 7 gets fields such as hole7_par and
     * hole7_stroke_j2.
     */
    private void addMatchRow(PdfPTable datatable, String title) {
        addMatchRow(datatable, title, title);
    }

    /**
     * Adds exactly nine cells, one per column. The label decides the layout and holeNumber only
     * builds field names, so the OUT2 row still leaves its index and both W/T/L cells blank.
     * Subtotal rows have no stroke index. IN keeps its W/T/L fields because fillTotal writes the
     * per-player totals there.
     */
    private void addMatchRow(PdfPTable datatable, String title, String holeNumber) {
        datatable.addCell(new CenteredCell(title));
        datatable.addCell(new DoubleValueCell("hole" + holeNumber + "_par"));
        if (title.equals("OUT") || title.equals("IN") || title.equals("TOTAL")) {
            datatable.addCell(new CenteredCell(""));
        } else {
            datatable.addCell(new DoubleValueCell("hole" + holeNumber + "_index"));
        }
        datatable.addCell(new CellField("hole" + holeNumber + "_stroke_j1"));
        datatable.addCell(new CellField("hole" + holeNumber + "_adj_j1", CUSTOM_CYAN));
        if (title.equals("OUT") || title.equals("TOTAL")) {
            datatable.addCell(new CenteredCell(""));
        } else {
            datatable.addCell(new CellField("hole" + holeNumber + "_wtl_j1", CUSTOM_CYAN));
        }
        datatable.addCell(new CellField("hole" + holeNumber + "_stroke_j2"));
        datatable.addCell(new CellField("hole" + holeNumber + "_adj_j2", CUSTOM_CYAN));
        if (title.equals("OUT") || title.equals("TOTAL")) {
            datatable.addCell(new CenteredCell(""));
        } else {
            datatable.addCell(new CellField("hole" + holeNumber + "_wtl_j2", CUSTOM_CYAN));
        }
    }

    /**
     * Arrays are indexed [player][hole], with player 0 mapping to field suffix j1 and hole 0 to
     * hole1.
     */
    public void fillMatchPlayPDF(Context context, Document document, List<Course> courses, int[] totals, int[][] stokes, int[][] adjustedStroke, int[][] scores, List<User> players) {
        FileOutputStream outputStream = null;
        try {
            // If the output file cannot be created, the method returns before touching the blank
            // form.
            outputStream = new FileOutputStream(context.getExternalCacheDir().getAbsolutePath() + "/MatchPlay_filled.pdf");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        try {

            // This reads the blank form that createMatchPlayPDF wrote to the same cache path, so
            // that method must run first.
            PdfReader reader = new PdfReader(new FileInputStream(context.getExternalCacheDir().getAbsolutePath() + "/MatchPlay.pdf"));
            PdfStamper stamper = new PdfStamper(reader, outputStream);
            AcroFields form = stamper.getAcroFields();

            // Each fill step writes a distinct set of field names, so their relative order does
            // not matter; all of them must run before flattening.
            fillPlayerNames(form, players);
            fillPlayerHandicaps(form, players);

            fillHoleParsAndIndex(form, courses);

            fillStroke(form, stokes);
            fillAdjustedStroke(form, adjustedStroke);
            fillScore(form, scores);

            fillTotal(form, totals);

            // Flattening turns the filled fields into fixed page content, so the output can no
            // longer be edited as a form.
            stamper.setFormFlattening(true);

            // Closing the stamper is what writes the filled PDF out to outputStream.
            stamper.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * totals[0] goes to player 1's IN W/T/L cell and totals[1] to player 2's, so {3, 1} writes "3"
     * and "1".
     */
    private void fillTotal(AcroFields form, int[] totals) throws IOException, DocumentException {
        for (int i = 0; i < totals.length; i++) {
            form.setField("holeIN_wtl_j" + (i + 1), "" + totals[i]);
        }
    }

    /**
     * The row count comes from strokes.length and the hole count from strokes[0].length, so every
     * player row must be at least as long as the first. An empty outer array writes nothing.
     * strokes[1][4] lands in hole5_stroke_j2.
     */
    private void fillStroke(AcroFields form, int[][] strokes) throws IOException, DocumentException {
        for(int playerNumber = 0; playerNumber < strokes.length; playerNumber++) {
            for(int hole = 0; hole < strokes[0].length; hole++) {
                form.setField("hole" + (hole + 1) + "_stroke_j" + (playerNumber + 1), "" + strokes[playerNumber][hole]);
            }
        }

    }

    /**
     * Maps each per-hole result code: -1 to L, 0 to T and 1 to W. Any other value writes an empty
     * string. For example, scores[0][2] = 1 writes W into hole3_wtl_j1.
     */
    private void fillScore(AcroFields form, int[][] scores) throws IOException, DocumentException {
        for(int playerNumber = 0; playerNumber < scores.length; playerNumber++) {
            for(int hole = 0; hole < scores[0].length; hole++) {
                int score = scores[playerNumber][hole];
                String resultString = "";
                if(score == -1) {
                    resultString = "L";
                } else if(score == 0) {
                    resultString = "T";
                } else if(score == 1) {
                    resultString = "W";
                }
                form.setField("hole" + (hole+1) + "_wtl_j" + (playerNumber + 1), resultString);
            }
        }
    }

    /**
     * Uses the same indexing and rectangular-array rule as fillStroke, writing into the hole adj
     * fields instead.
     */
    private void fillAdjustedStroke(AcroFields form, int[][] adjustedStroke) throws IOException, DocumentException {
        for(int playerNumber = 0; playerNumber < adjustedStroke.length; playerNumber++) {
            for(int hole = 0; hole < adjustedStroke[0].length; hole++) {
                form.setField("hole" + (hole + 1) + "_adj_j" + (playerNumber + 1), "" + adjustedStroke[playerNumber][hole]);
            }
        }
    }

    /**
     * Writes at most four names, in list order, to Name1, Name2 and so on; an empty list writes
     * none.
     */
    private void fillPlayerNames(AcroFields form, List<User> players) throws IOException, DocumentException {
        for (int i = 0; i < Math.min(players.size(), 4); i++) {
            form.setField("Name" + (i + 1), players.get(i).name);
        }
    }

    /**
     * Uses the same cap and order as fillPlayerNames, prefixing each value, e.g. "Handicap: "
     * followed by the value 12.
     */
    private void fillPlayerHandicaps(AcroFields form, List<User> players) throws IOException, DocumentException {
        for (int i = 0; i < Math.min(players.size(), 4); i++) {
            form.setField("Handi" + (i + 1), "Handicap: " + players.get(i).getHandicap());
        }
    }

    /**
     * Treats each list entry as one hole in order, so courses.get(0) fills hole1. Each par and
     * stroke index is written as two values, male first and female second.
     */
    private void fillHoleParsAndIndex(AcroFields form, List<Course> courses) throws IOException, DocumentException {
        for (int i = 0; i < courses.size(); i++) {
            fillDoubleValue(form, "hole" + (i + 1) + "_par",
                    courses.get(i).par.male,
                    courses.get(i).par.female);
            fillDoubleValue(form, "hole" + (i + 1) + "_index",
                    courses.get(i).strokeIndex.male,
                    courses.get(i).strokeIndex.female);
        }
        // Entries 0 to 8 count toward the front nine and every later entry toward the back nine.
        // With fewer than ten entries, the back-nine sums stay 0.
        int frontNineMale = 0;
        int frontNineFemale = 0;
        int backNineMale = 0;
        int backNineFemale = 0;
        for (int i = 0; i < courses.size(); i++) {
            if (i < 9) {
                frontNineMale += courses.get(i).par.male;
                frontNineFemale += courses.get(i).par.female;
            } else {
                backNineMale += courses.get(i).par.male;
                backNineFemale += courses.get(i).par.female;
            }
        }
        // The front-nine sum is written twice, to OUT and to the back-half OUT2 row, and TOTAL is
        // the sum of both nines. For example, male pars of 36 and 35 give OUT 36, IN 35 and TOTAL
        // 71.
        fillDoubleValue(form, "holeOUT_par", frontNineMale, frontNineFemale);
        fillDoubleValue(form, "holeIN_par", backNineMale, backNineFemale);
        fillDoubleValue(form, "holeOUT2_par", frontNineMale, frontNineFemale);
        fillDoubleValue(form, "holeTOTAL_par", frontNineMale + backNineMale, frontNineFemale + backNineFemale);
    }

    /**
     * Converts both numbers to text and defers to the String overload.
     */
    private void fillDoubleValue(AcroFields form, String fieldKey, int value1, int value2) throws IOException, DocumentException {
        fillDoubleValue(form, fieldKey, String.valueOf(value1), String.valueOf(value2));

    }

    /**
     * Both values share the base key, so hole4_par becomes hole4_par_value1 and hole4_par_value2.
     */
    private void fillDoubleValue(AcroFields form, String fieldKey, String value1, String value2) throws IOException, DocumentException {
        form.setField(fieldKey + "_value1", value1);
        form.setField(fieldKey + "_value2", value2);
    }
}
