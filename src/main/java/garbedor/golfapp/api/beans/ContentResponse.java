/*
 * Response body whose infos field holds the club's ClubInfo.
 */
package garbedor.golfapp.api.beans;

public class ContentResponse {

    public ClubInfo infos;
}
