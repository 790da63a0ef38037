/*
 * Server answer carrying the current promotions as a list of Promotion entries.
 */
package garbedor.golfapp.api.beans;

import java.util.List;

public class PromotionResponse {

    public List<Promotion> promotionList;
}
