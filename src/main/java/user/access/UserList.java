package user.access;

import java.util.ArrayList;

/**
 * The registered users, in the order they are listed.
 */
public class UserList extends ArrayList<UserRecord> {

}
