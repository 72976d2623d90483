package app.upload;

import java.io.Serializable;

/**
 * One value and the time it was set.
 */
public class PayloadEntry implements Serializable {

    public String value;
    public long ts;
}
