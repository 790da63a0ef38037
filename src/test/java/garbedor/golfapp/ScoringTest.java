/*
 * Tests the Stableford and match-play scoring against one fixed 18-hole course, and checks that
 * the three PDF scorecards show the players, pars and totals. `course()` builds the holes from the
 * `PAR` and `INDEX` tables. `user()` and `filled()` build the players and their stroke rows. The
 * same data feeds both the compute classes and the PDF creators. The PDF test reads each written
 * file back from the external cache dir through `text()`, which also requires that no form fields
 * are left in the file.
 */
package garbedor.golfapp;

import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.MaleAndFemaleValue;
import garbedor.golfapp.api.beans.User;
import garbedor.golfapp.pdf.MatchPDFCreator;
import garbedor.golfapp.pdf.StablefordPDFCreator;
import garbedor.golfapp.pdf.StrokePlayPDFCreator;
import garbedor.golfapp.scorecard.MatchPlayCompute;
import garbedor.golfapp.scorecard.StablefordCompute;

import android.content.Context;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoringTest {

    // Men's pars (71) and stroke indexes; women's par is one more on holes 1-4 (75), index 19 - men's.
    private static final int[] PAR = {4, 5, 3, 4, 5, 4, 3, 5, 4, 4, 4, 4, 3, 5, 3, 4, 3, 4};
    /**
     * Each value from 1 to 18 appears once. Reversed as 19 minus the men's index, hole 6 (men's
     * 18) becomes the women's index 1 and hole 18 (men's 17) becomes index 2.
     */
    private static final int[] INDEX = {1, 5, 2, 16, 4, 18, 11, 10, 12, 3, 15, 6, 13, 9, 7, 8, 14, 17};
    /**
     * Stroke rows for two players, totalling 87 (A) and 79 (B), which the PDF test looks for on
     * the cards.
     */
    private static final int[] A = {5, 6, 7, 5, 2, 1, 8, 4, 4, 6, 4, 5, 3, 5, 8, 4, 5, 5};
    private static final int[] B = {6, 5, 2, 6, 3, 4, 5, 3, 4, 5, 5, 5, 3, 4, 4, 8, 5, 2};

    private static List<Course> course() {
        List<Course> holes = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            Course hole = new Course();
            // Only the first four holes differ by gender, so the women's par sums to 71 + 4 = 75.
            hole.par = value(PAR[i], PAR[i] + (i < 4 ? 1 : 0));
            hole.strokeIndex = value(INDEX[i], 19 - INDEX[i]);
            holes.add(hole);
        }
        return holes;
    }

    private static MaleAndFemaleValue value(int male, int female) {
        MaleAndFemaleValue value = new MaleAndFemaleValue();
        value.male = male;
        value.female = female;
        return value;
    }

    private static User user(String name, String gender, int handicap) {
        User user = new User();
        user.name = name;
        user.gender = gender;
        user.handicap = String.valueOf(handicap);
        return user;
    }

    /**
     * One row with the same score on every hole, so that only the strokes given by handicap decide
     * each hole.
     */
    private static int[] filled(int strokes) {
        int[] row = new int[18];
        Arrays.fill(row, strokes);
        return row;
    }

    @Test
    public void stablefordHandsStrokesOutByIndexPast18WithWomensValuesAndSkipsZero() {
        List<Course> c = course();
        // A handicap of 20 gives one stroke on each of the 18 holes, and the 2 left over go to
        // index 1 and 2 (holes 1 and 3), hence the two 2s.
        int[] extra = StablefordCompute.computeExtraStrokes(c, user("m", "male", 20));
        assertArrayEquals(new int[]{2, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}, extra);
        // For a woman, the women's par is used, plus her one stroke on women's index 1, which is
        // hole 6: 4 + 1 = 5 there.
        int[] woman = StablefordCompute.computeAdjustedPar(c, user("f", "female", 1));
        assertArrayEquals(new int[]{5, 6, 4, 5, 5, 5, 3, 5, 4, 4, 4, 4, 3, 5, 3, 4, 3, 4}, woman);

        // At handicap 0 the points are par − strokes + 2, floored at 0. Hole 1: 4 − 4 + 2 = 2.
        // Hole 4: 4 − 9 + 2 is below zero, so 0. Hole 5: 5 − 1 + 2 = 6. A 0 in the row scores
        // nothing.
        int[] strokes = {4, 0, 3, 9, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int[] points = StablefordCompute.computeDetailScore(c, user("m", "male", 0), strokes);
        assertArrayEquals(new int[]{2, 0, 2, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, points);
        // The score is the sum of the detail points: 2 + 2 + 6 = 10.
        assertEquals(10, StablefordCompute.computeScore(c, user("m", "male", 0), strokes));
    }

    @Test
    public void matchPlayGivesTheDifferenceToTheHigherHandicap() {
        List<User> players = Arrays.asList(user("a", "male", 10), user("b", "male", 5));
        // The 10 − 5 = 5 strokes go to player a on men's index 1 to 5 (holes 1, 3, 10, 5 and 2).
        // Player b, the lower handicap, gets none.
        MatchPlayCompute.MatchResult r = new MatchPlayCompute().findWinner(course(), players, Arrays.asList(A, B.clone()));
        assertArrayEquals(new int[]{4, 5, 6, 5, 1, 1, 8, 4, 4, 5, 4, 5, 3, 5, 8, 4, 5, 5}, r.adjustedStrokes[0]);
        assertArrayEquals(B, r.adjustedStrokes[1]);
        // Per hole, from player 0's side: 1 is a hole won, 0 halved, −1 lost. Hole 1: adjusted 4
        // against 6 gives 1. `scores[1]` mirrors it.
        assertArrayEquals(new int[]{1, 0, -1, 1, 1, 1, -1, -1, 0, 0, 1, 0, 0, -1, -1, 1, 0, -1}, r.scores[0]);
        assertEquals(-1, r.scores[1][0]);
        // `totals` counts holes won, six each here, and a tie gives `winner` −1.
        assertArrayEquals(new int[]{6, 6}, r.totals);
        assertEquals(-1, r.winner);

        int[] skipped = B.clone();
        // A 0 on hole 18 drops that hole from the match: player b's win there (2 against 5) no
        // longer counts, so b falls to 5 wins and player 0 wins.
        skipped[17] = 0;
        r = new MatchPlayCompute().findWinner(course(), players, Arrays.asList(A, skipped));
        assertEquals(0, r.adjustedStrokes[1][17]);
        assertEquals(0, r.scores[0][17]);
        assertArrayEquals(new int[]{6, 5}, r.totals);
        assertEquals(0, r.winner);

        // Second player a woman 20 above: two strokes on her index 1 and 2 (holes 6 and 18).
        players = Arrays.asList(user("b", "male", 2), user("f", "female", 22));
        // Each hole is 4 against 5 less her one stroke, so a halve, except holes 6 and 18 where
        // her second stroke makes 3 against 4. That gives `totals` {0, 2}. The player on 2 gets no
        // strokes.
        r = new MatchPlayCompute().findWinner(course(), players, Arrays.asList(filled(4), filled(5)));
        assertEquals(3, r.adjustedStrokes[1][5]);
        assertEquals(4, r.adjustedStrokes[0][5]);
        assertArrayEquals(new int[]{0, 2}, r.totals);
        assertEquals(1, r.winner);
    }

    /**
     * iText numbers pages from 1. The empty field map requires the filled card to have no form
     * fields left.
     */
    private static String text(Context context, String file) throws Exception {
        PdfReader reader = new PdfReader(new File(context.getExternalCacheDir(), file).getPath());
        assertTrue(reader.getAcroFields().getFields().isEmpty());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        return text.toString();
    }

    /**
     * The failure message includes the whole extracted text, to show what the card held instead.
     */
    private static void assertShows(String text, String... values) {
        for (String value : values) {
            assertTrue(value + " in " + text, text.contains(value));
        }
    }

    @Test
    public void filledCardsShowPlayersParsAndTotals() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Course> c = course();
        List<User> players = Arrays.asList(user("Alice Fairway", "male", 10), user("Bea Bunker", "female", 5));
        int[][] strokes = {A, B};

        // Bea is female, so her points use the women's par and index, while Alice's use the men's.
        int[][] points = StablefordCompute.computeMultPlayersDetailScore(c, players, strokes);
        int[] totals = {StablefordCompute.computeScore(c, players.get(0), A), StablefordCompute.computeScore(c, players.get(1), B)};
        StablefordPDFCreator stableford = new StablefordPDFCreator();
        stableford.fillStablefordPDF(context, stableford.createStableFordPDF(context, "Stableford"), c,
                StablefordCompute.computeAdjustedPar(c, players), points, totals, strokes, players);
        // 71 and 75 are the men's and women's par totals, and 87 and 79 the gross strokes of A and
        // B.
        assertShows(text(context, "Stableford_filled.pdf"), "Alice Fairway", "Bea Bunker", "Handicap: 10", "71", "75", "87", "79", "" + totals[0], "" + totals[1]);

        StrokePlayPDFCreator stroke = new StrokePlayPDFCreator();
        // The net totals are gross minus handicap: 87 − 10 = 77 and 79 − 5 = 74.
        stroke.fillStrokePDF(context, stroke.createStrokePDF(context, "Stroke"), c, new int[]{87 - 10, 79 - 5}, strokes, players);
        assertShows(text(context, "Stroke_filled.pdf"), "Alice Fairway", "Bea Bunker", "71", "75", "87", "79");

        // Alice, male on 10, against Bea on 5 repeats the first match case, since the strokes go
        // by the receiving man's index: each player wins six holes.
        MatchPlayCompute.MatchResult r = new MatchPlayCompute().findWinner(c, players, Arrays.asList(A, B));
        MatchPDFCreator match = new MatchPDFCreator();
        match.fillMatchPlayPDF(context, match.createMatchPlayPDF(context, "Match"), c, r.totals, strokes, r.adjustedStrokes, r.scores, players);
        String matchText = text(context, "MatchPlay_filled.pdf");
        // "Handicap: 5" is Bea's. Each fill method is given the name of the card it creates, and
        // its output is read back as "<name>_filled.pdf".
        assertShows(matchText, "Alice Fairway", "Bea Bunker", "Handicap: 5", "71", "75");
        // "W/T/L" twice in the header, then the six holes each player won.
        assertEquals(2 + 6 + 6, matchText.length() - matchText.replace("W", "").length());
    }
}
