/*
 * Base for parsed rows: a map from element name to text that subclasses read through named
 * getters.
 */
package process.com.maxis.rewards.api.bean;

import java.util.HashMap;
import java.util.Map;

public abstract class RowElement
{
	protected static final String YES_FLAG = "Y"; 
	protected Map<String, String> fields = new HashMap<String, String>();
	
    public void setMapValue(String key, String value) {
		// Values are trimmed before they are stored, and a repeated key keeps only the last value.
		fields.put(key, value.trim());
	}
    
    
    public String getID() {
        return fields.get("id");
    }
}
