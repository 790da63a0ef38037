/*
 * Feedback submission that the constructor fills once: the sender's email and name, the message
 * text and the club. Every field is final, so the getters only read those values back.
 */
package garbedor.golfapp.api.beans;

public class SubmitFeedbackBean {

    private final String email;
    private final String message;
    private final String club;
    private final String name;

    public SubmitFeedbackBean(String email, String message, String club, String name) {
        this.email = email;
        this.message = message;
        this.club = club;
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public String getClub() {
        return club;
    }

    public String getName() {
        return name;
    }
}
