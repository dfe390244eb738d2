/*
 * Single-object result for a reward detail document. Most elements are stored as trimmed string
 * fields and read back by key. setMapValue intercepts two of them: selected_branch_only becomes a
 * boolean, and every photo_url is collected into a list. getWebsite adds a protocol to the stored
 * address when none is present.
 */
package process.com.maxis.rewards.api.bean;

import java.util.ArrayList;
import java.util.List;

public class RewardsDetail extends SingleElement
{
    private final String defWebProtocol = "http://";
    private final String secureWebProtocol = "https://";
    private final String EMPTY_STRING = "";

    /**
     * Stays false until a selected_branch_only element equal to YES_FLAG is seen.
     */
    private boolean selectedBranchOnly;
    /**
     * Filled in document order, with one entry per photo_url element and duplicates kept.
     */
    private List<String> photoUrls = new ArrayList<String>();

    @Override
    public void setMapValue(String key, String value)
    {
        if ("selected_branch_only".equals(key))
        {
            // Compares the raw value, so only the exact text Y sets the flag. A later element with
            // this name overwrites the earlier result.
            selectedBranchOnly = YES_FLAG.equals(value);
        }
        else if ("photo_url".equals(key))
        {
        	// Added untrimmed and never put in fields, so getPhotoUrls is the only way to read
        	// these values.
        	photoUrls.add(value);
        }
        else {
        	// All other keys fall through to the trimmed map store.
        	super.setMapValue(key, value);
        }
    }
    
    public String getLogoUrl() { return fields.get("logo_url"); }

    public String getRewardTitle()
    {
        return fields.get("reward_title");
    }

    public String getMerchantCode()
    {
        return fields.get("merchant_code");
    }

    public String getCompanyName()
    {
        return fields.get("company_name");
    }

    public String getMerchantShortName()
    {
        return fields.get("merchant_short_name");
    }

    public String getAddress_1()
    {
        // The key uses an underscore (address_1), unlike address1 in MerchantDetail.
        return fields.get("address_1");
    }

    public String getAddress_2()
    {
        return fields.get("address_2");
    }

    public String getTown()
    {
        return fields.get("town");
    }

    public String getPostcode()
    {
        return fields.get("postcode");
    }

    public String getState()
    {
        return fields.get("state");
    }

    public String getPhone()
    {
        return fields.get("phone");
    }

    public String getFax()
    {
        return fields.get("fax");
    }

    public String getWebsite()
    {
        String website = fields.get("website");
        StringBuffer webAdress = new StringBuffer(website != null ? website : EMPTY_STRING);

        if (!EMPTY_STRING.equals(webAdress.toString()) && webAdress.indexOf(defWebProtocol) == -1
                && webAdress.indexOf(secureWebProtocol) == -1)
            webAdress.insert(0, defWebProtocol);

        return webAdress.toString();
    }

    public String getRewardDescription()
    {
        return fields.get("reward_description");
    }

    public String getTerm()
    {
        return fields.get("term");
    }

    public String getRequestCnt()
    {
        return fields.get("request_cnt");
    }

    public String getRatingCnt()
    {
        return fields.get("rating_cnt");
    }

    public boolean isSelectedBranchOnly()
    {
        return selectedBranchOnly;
    }

    public String getExpiredDateFlag()
    {
        return fields.get("expired_date_flag");
    }

    public String getValidUntil()
    {
        return fields.get("valid_until");
    }

    public String getQuataFlag()
    {
        return fields.get("quata_flag");
    }

    public String getBranchExists()
    {
        return fields.get("branch_exists");
    }

    public String getBranchlistUrl()
    {
        return fields.get("branch_list_url");
    }

    public String getRequestVoucherUrl()
    {
        return fields.get("request_voucher_url");
    }

    public String getPhotoCnt()
    {
        return fields.get("photo_cnt");
    }

    public String getSmsNo()
    {
        return fields.get("sms_no");
    }

    public String getSmsCode()
    {
        return fields.get("sms_code");
    }

    public String getRewardRating()
    {
        return fields.get("reward_rating");
    }
    
    public List<String> getPhotoUrls()
    {
    	// Returns the live list, not a copy.
    	return photoUrls;
    }
}
