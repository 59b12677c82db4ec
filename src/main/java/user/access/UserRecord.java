/*
 * Holds one user's entered details in a UserDetailList that always exists, plus an optional
 * registration date.
 */
package user.access;

import java.util.Date;

/**
 * A registered user: the details entered and, when known, the date of registration.
 */
public class UserRecord {

  private final UserDetailList details = new UserDetailList();

  private Date date;

  public UserDetailList getDetails() {
    return this.details;
  }

  /**
   * Appends without checking names, so adding the same name twice keeps both entries and getValue
   * returns the first.
   */
  public void addDetail(String name, String value) {
    this.details.add(new UserDetail(name, value));
  }

  public Date getDate() {
    return this.date;
  }

  /**
   * The date is null until setDate is called, and setDate(null) clears it again.
   */
  public boolean hasDate() {
    return this.date != null;
  }

  public void setDate(Date date) {
    this.date = date;
  }

}
