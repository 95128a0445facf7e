// Stands in for xUtils3's org.xutils.ex.DbException: a failed database call.
package org.xutils.ex;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
