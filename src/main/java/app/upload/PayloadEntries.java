/*
 * A serializable map from string keys to PayloadEntry values, starting empty.
 */
package app.upload;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PayloadEntries implements Serializable {

    public Map<String, PayloadEntry> entries = new HashMap<>();
}
