/*
 * Server answer carrying one User profile in its result field.
 */
package garbedor.golfapp.api.beans;

public class UserResponse {

    public User result;
}
