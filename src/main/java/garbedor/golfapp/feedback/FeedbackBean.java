/*
 * Mutable holder for one visitor's feedback: eighteen int ratings, five free-text comments and an
 * anonymity flag, each read and written only through its getter and setter. Fields start at Java
 * defaults and change only when a setter is called, so the object holds whatever has been set so
 * far. Setters store values unchanged and nothing is synchronized.
 */
package garbedor.golfapp.feedback;

/**
 * Answers of the feedback pages: ratings run from 1 to 5, comments are free text.
 */
public class FeedbackBean {

    /**
     * Int ratings default to 0, which lies outside 1 to 5, so a 0 marks a rating that no setter
     * has written.
     */
    private int arrivalWelcomeFeedback;
    private int staffFriendlyPoliteFeedback;
    private int staffCommunicationFeedback;
    private int staffKnowledgeFeedback;
    private int teesFeedback;
    private int fairwaysFeedback;
    private int greensFeedback;
    private int bunkersFeedback;
    /**
     * Unlike most ratings these names carry no Feedback suffix; the accessors follow the field
     * names exactly.
     */
    private int generalCleanliness;
    private int clubHouse;
    private int proShop;
    private int cloakroomChangingFeedback;
    private int presentationFeedback;
    private int foodQualityFeedback;
    private int serviceFeedback;
    private int valueForMoneyFeedback;
    /**
     * The name is used as it stands; its getter and setter share the spelling, so any code that
     * matches by property name must too.
     */
    private int meetOverAllExpection;
    private int overAllFeedback;
    /**
     * Comment strings stay null until set, so readers must allow null as well as text.
     */
    private String staffAdditionalComments;
    private String courseComments;
    private String facilitiesComments;
    private String foodComments;
    private String overAllComments;
    /**
     * false until setSendInfoAnonymous(true) is called.
     */
    private boolean sendInfoAnonymous;

    /**
     * Each getter returns the field as last set, or its default; nothing is computed.
     */
    public int getArrivalWelcomeFeedback() {
        return arrivalWelcomeFeedback;
    }

    /**
     * Each setter stores the value with no range check, so a 0 or a 6 is kept as given; keeping
     * ratings within 1 to 5 is up to the caller.
     */
    public void setArrivalWelcomeFeedback(int arrivalWelcomeFeedback) {
        this.arrivalWelcomeFeedback = arrivalWelcomeFeedback;
    }

    public int getStaffFriendlyPoliteFeedback() {
        return staffFriendlyPoliteFeedback;
    }

    public void setStaffFriendlyPoliteFeedback(int staffFriendlyPoliteFeedback) {
        this.staffFriendlyPoliteFeedback = staffFriendlyPoliteFeedback;
    }

    public int getStaffCommunicationFeedback() {
        return staffCommunicationFeedback;
    }

    public void setStaffCommunicationFeedback(int staffCommunicationFeedback) {
        this.staffCommunicationFeedback = staffCommunicationFeedback;
    }

    public int getStaffKnowledgeFeedback() {
        return staffKnowledgeFeedback;
    }

    public void setStaffKnowledgeFeedback(int staffKnowledgeFeedback) {
        this.staffKnowledgeFeedback = staffKnowledgeFeedback;
    }

    public int getTeesFeedback() {
        return teesFeedback;
    }

    public void setTeesFeedback(int teesFeedback) {
        this.teesFeedback = teesFeedback;
    }

    public int getFairwaysFeedback() {
        return fairwaysFeedback;
    }

    public void setFairwaysFeedback(int fairwaysFeedback) {
        this.fairwaysFeedback = fairwaysFeedback;
    }

    public int getGreensFeedback() {
        return greensFeedback;
    }

    public void setGreensFeedback(int greensFeedback) {
        this.greensFeedback = greensFeedback;
    }

    public int getBunkersFeedback() {
        return bunkersFeedback;
    }

    public void setBunkersFeedback(int bunkersFeedback) {
        this.bunkersFeedback = bunkersFeedback;
    }

    public int getGeneralCleanliness() {
        return generalCleanliness;
    }

    public void setGeneralCleanliness(int generalCleanliness) {
        this.generalCleanliness = generalCleanliness;
    }

    public int getClubHouse() {
        return clubHouse;
    }

    public void setClubHouse(int clubHouse) {
        this.clubHouse = clubHouse;
    }

    public int getProShop() {
        return proShop;
    }

    public void setProShop(int proShop) {
        this.proShop = proShop;
    }

    public int getCloakroomChangingFeedback() {
        return cloakroomChangingFeedback;
    }

    public void setCloakroomChangingFeedback(int cloakroomChangingFeedback) {
        this.cloakroomChangingFeedback = cloakroomChangingFeedback;
    }

    public int getPresentationFeedback() {
        return presentationFeedback;
    }

    public void setPresentationFeedback(int presentationFeedback) {
        this.presentationFeedback = presentationFeedback;
    }

    public int getFoodQualityFeedback() {
        return foodQualityFeedback;
    }

    public void setFoodQualityFeedback(int foodQualityFeedback) {
        this.foodQualityFeedback = foodQualityFeedback;
    }

    public int getServiceFeedback() {
        return serviceFeedback;
    }

    public void setServiceFeedback(int serviceFeedback) {
        this.serviceFeedback = serviceFeedback;
    }

    public int getValueForMoneyFeedback() {
        return valueForMoneyFeedback;
    }

    public void setValueForMoneyFeedback(int valueForMoneyFeedback) {
        this.valueForMoneyFeedback = valueForMoneyFeedback;
    }

    public int getMeetOverAllExpection() {
        return meetOverAllExpection;
    }

    public void setMeetOverAllExpection(int meetOverAllExpection) {
        this.meetOverAllExpection = meetOverAllExpection;
    }

    public int getOverAllFeedback() {
        return overAllFeedback;
    }

    public void setOverAllFeedback(int overAllFeedback) {
        this.overAllFeedback = overAllFeedback;
    }

    public String getStaffAdditionalComments() {
        return staffAdditionalComments;
    }

    public void setStaffAdditionalComments(String staffAdditionalComments) {
        this.staffAdditionalComments = staffAdditionalComments;
    }

    public String getCourseComments() {
        return courseComments;
    }

    public void setCourseComments(String courseComments) {
        this.courseComments = courseComments;
    }

    public String getFacilitiesComments() {
        return facilitiesComments;
    }

    public void setFacilitiesComments(String facilitiesComments) {
        this.facilitiesComments = facilitiesComments;
    }

    public String getFoodComments() {
        return foodComments;
    }

    public void setFoodComments(String foodComments) {
        this.foodComments = foodComments;
    }

    public String getOverAllComments() {
        return overAllComments;
    }

    public void setOverAllComments(String overAllComments) {
        this.overAllComments = overAllComments;
    }

    /**
     * The boolean uses the is prefix, the JavaBeans form for boolean getters, so bean-based tools
     * see the property as sendInfoAnonymous.
     */
    public boolean isSendInfoAnonymous() {
        return sendInfoAnonymous;
    }

    public void setSendInfoAnonymous(boolean sendInfoAnonymous) {
        this.sendInfoAnonymous = sendInfoAnonymous;
    }
}
