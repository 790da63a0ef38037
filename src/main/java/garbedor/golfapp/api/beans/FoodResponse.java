/*
 * Server answer carrying the food menu as a list of FoodCategory entries.
 */
package garbedor.golfapp.api.beans;

import java.util.List;

public class FoodResponse {

    public List<FoodCategory> categoryList;
}
