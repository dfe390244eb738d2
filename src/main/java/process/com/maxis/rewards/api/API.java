/*
 * Fetches XML documents over HTTP GET and turns them into bean objects with a SAX handler. Each
 * public method builds a map from element local names to row classes and calls performeCall with a
 * root class. performeCall opens the response stream through getHttpContent and parses it with a
 * new MapBasedHandler. The handler creates the root when the document starts, creates a row for
 * every start tag whose name is in the map, and stores the text of every other element as a field
 * of the most recent row. List results come from a DefaultRoot; single-object results come from a
 * SingleElement subclass that merges its rows into itself.
 */
package process.com.maxis.rewards.api;

import android.net.ParseException;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import process.com.maxis.rewards.api.bean.BranchRow;
import process.com.maxis.rewards.api.bean.Category;
import process.com.maxis.rewards.api.bean.CategoryRow;
import process.com.maxis.rewards.api.bean.DefaultRoot;
import process.com.maxis.rewards.api.bean.Merchant;
import process.com.maxis.rewards.api.bean.MerchantDetail;
import process.com.maxis.rewards.api.bean.RewardsDetail;
import process.com.maxis.rewards.api.bean.RewardsListRow;
import process.com.maxis.rewards.api.bean.RootElement;
import process.com.maxis.rewards.api.bean.RowElement;
import process.com.maxis.rewards.api.bean.SingleElement;
import process.com.maxis.rewards.api.bean.TopVoucherRow;

public class API
{
    private final static String BASE_URL = "http://rewards.example/";
    /**
     * Only the latest list, category and registration calls use fixed endpoints. The other public
     * methods fetch whatever URL they are given.
     */
    private final static String LATEST_URL = BASE_URL + "rwd_latest.php";
    private final static String CATEGORY_URL = BASE_URL + "category.php";
    private final static String REG_URL = BASE_URL + "rwd_new_member.php?devkey=" + "YOUR_DEV_KEY";

    /**
     * Shared by every call on this instance. Each parse asks it for a new SAXParser.
     */
    private SAXParserFactory spf;

    public API()
    {
    	spf = SAXParserFactory.newInstance();
    	// The handler looks up elements by localName, which SAX may leave empty when the parser is
    	// not namespace-aware, so this setting is needed.
    	spf.setNamespaceAware(true);
    }

    /**
     * Issues a GET with a new DefaultHttpClient and returns the body stream unread. Any status
     * other than 200 becomes an IOException naming the status and the URL, so no parse is started
     * on such a response.
     */
    private static InputStream getHttpContent(String url) throws IOException
    {
        HttpClient client = new DefaultHttpClient();
        HttpGet getMethod = new HttpGet(url);

        HttpResponse responce = client.execute(getMethod);

        Log.d("HTTP", "Getting HTTP Content from " + url);
        int status = responce.getStatusLine().getStatusCode();

        if (HttpURLConnection.HTTP_OK != status)
            throw new IOException("Responce status: " + responce.getStatusLine().getStatusCode() + " for URL " + url);

        return getResponseStream(responce.getEntity());
    }

    /**
     * Checks the entity before its stream goes to the parser. A missing entity or stream, or a
     * declared length above Integer.MAX_VALUE, raises IllegalArgumentException. An unknown length
     * is reported as -1 and passes the check. The stream is returned as is, not buffered.
     */
    private static InputStream getResponseStream(HttpEntity entity) throws IOException, ParseException
    {
        if (entity == null)
        {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }
        InputStream in = entity.getContent();
        if (in == null)
        {
            throw new IllegalArgumentException("Empty stream");
        }

        long len = entity.getContentLength();
        if (len > Integer.MAX_VALUE)
        {
            throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
        }

        return in;
    }

    /**
     * The root and the row class are both RewardsDetail. The row's id is merged into the root, and
     * every later field is written straight onto the returned object.
     */
    public RewardsDetail getDetails(String url) throws IOException, SAXException, ParserConfigurationException
    {
        // Map pairs ( Node name - Class)
        Map<String, Class<? extends RowElement>> elemets = new HashMap<String, Class<? extends RowElement>>();
        elemets.put("row", RewardsDetail.class);

        return (RewardsDetail) performeCall(url, RewardsDetail.class, elemets);
    }

    /**
     * Follows the same single-object pattern as getDetails, with MerchantDetail as both root and
     * row.
     */
    public MerchantDetail getMerchDetail(String url) throws IOException, SAXException, ParserConfigurationException
    {
        // Map pairs ( Node name - Class)
        Map<String, Class<? extends RowElement>> elemets = new HashMap<String, Class<? extends RowElement>>();
        elemets.put("row", MerchantDetail.class);

        return (MerchantDetail) performeCall(url, MerchantDetail.class, elemets);
    }
    
    /**
     * Parses the registration endpoint into a SingleElement and returns its "id" field. That field
     * comes from a row's id attribute or from an element named id, whichever was written last.
     */
    public String getRegistrationId() throws IOException, SAXException, ParserConfigurationException 
    {
    	 // Map pairs ( Node name - Class)
        Map<String, Class<? extends RowElement>> elemets = new HashMap<String, Class<? extends RowElement>>();
        elemets.put("row", SingleElement.class);

        SingleElement element = (SingleElement) performeCall(REG_URL, SingleElement.class, elemets);
        return element.getID();
	}

    public List<RewardsListRow> getLatestRewardsList() throws IOException, ParserConfigurationException, SAXException
    {
        return getRewardsFromURL(LATEST_URL);
    }

    /**
     * @param url to list of rewards
     * @return List of rewards, that include Logo, Merchant name and
     * Reward title.
     * @throws IOException in case network or connection error occurs
     * @throws ParserConfigurationException in case parsing  of
     * received xml fails
     * @throws SAXException exception
     */
    public List<RewardsListRow> getRewardsFromURL(String url) throws IOException, ParserConfigurationException, SAXException
    {
        // Parse received xml to objects
    	// Map pairs ( Node name - Class)
        Map<String, Class<? extends RowElement>> elemets = new HashMap<String, Class<? extends RowElement>>();
        // Only "row" elements start a new item; every other element inside them becomes a field of
        // that item.
        elemets.put("row", RewardsListRow.class);
        
		DefaultRoot result = (DefaultRoot) performeCall(url, DefaultRoot.class, elemets);
		
		// The cast holds because the map names only RewardsListRow, so DefaultRoot received
		// nothing else.
		return (List<RewardsListRow>) result.getData();
    }

    public Category getCategories() throws IOException, ParserConfigurationException, SAXException
    {
    	    	
		// Map pairs ( Node name - Class)
        Map<String, Class<? extends RowElement>> elemets = new HashMap<String, Class<? extends RowElement>>();
        // Two row types share one document. The Category root routes each type to its own list and
        // writes the fields that follow into whichever list grew last.
        elemets.put("top_voucher", TopVoucherRow.class);
        elemets.put("row", CategoryRow.class);
    	
    	return (Category) performeCall(CATEGORY_URL, Category.class, elemets);
        
    }

    public List<BranchRow> getBranches(String url) throws IOException, SAXException, ParserConfigurationException
    {
    	// Map pairs ( Node name - Class)
        Map<String, Class<? extends RowElement>> elemets = new HashMap<String, Class<? extends RowElement>>();
        elemets.put("row", BranchRow.class);
        
		DefaultRoot result = (DefaultRoot) performeCall(url, DefaultRoot.class, elemets);
		
		// The cast holds because only BranchRow is mapped.
		return (List<BranchRow>) result.getData();
    	
    }

    public List<Merchant> getMerchants(String url) throws IOException, SAXException, ParserConfigurationException
    {
    	// Map pairs ( Node name - Class)
        Map<String, Class<? extends RowElement>> elemets = new HashMap<String, Class<? extends RowElement>>();
        elemets.put("row", Merchant.class);
        
    	DefaultRoot root = (DefaultRoot) performeCall(url, DefaultRoot.class, elemets);
		return (List<Merchant>) root.getData();
    	
    }
    
    /**
     * Builds a handler for this call alone, since it holds the parse state, and uses it for both
     * the content and entity callbacks. The parse reads the HTTP stream to the end before the root
     * it built is returned. Network errors surface as IOException and parse errors as
     * SAXException.
     */
    private RootElement performeCall(String url, Class<? extends RootElement> clazz, Map<String, Class<? extends RowElement>> elemets) 
    		throws IOException, SAXException, ParserConfigurationException
    {
    	MapBasedHandler handler = new MapBasedHandler(clazz, elemets);
    	SAXParser sp = spf.newSAXParser();
		XMLReader xr = sp.getXMLReader();
		xr.setContentHandler(handler);
		// Routes external entity lookups to the handler, which answers with empty content instead
		// of fetching them.
		xr.setEntityResolver(handler);
		xr.parse(new InputSource(getHttpContent(url)));
		
		return handler.getResult();
    }
    
    /**
     * Turns SAX events into beans. Elements named in the map become new rows, and all other
     * elements become string fields of the latest row.
     */
    private static class MapBasedHandler extends DefaultHandler
    {
    	private static final String ROW_ELEMENT = "row";
    	private static final String ID_ATTR = "id";
    	
    	/**
    	 * The root class, instantiated once per document in startDocument. It needs an accessible
    	 * no-argument constructor.
    	 */
    	private Class<? extends RootElement> clazz;
    	/**
    	 * Maps an element local name to a row class. A name present here opens a row; any other
    	 * name is treated as a field.
    	 */
    	private Map<String, Class<? extends RowElement>> elemetsClazz;
    	
    	/**
    	 * Replaced at each startDocument. It receives every row added during the parse.
    	 */
    	private RootElement result;
    	
      	/**
      	 * Holds the text gathered since the last start tag or stored field. It is cleared in both
      	 * places so a field gets only its own text.
      	 */
      	private StringBuffer value;

      	
    	public MapBasedHandler(Class<? extends RootElement> clazz, Map<String, Class<? extends RowElement>> elemetsClazz) {
			this.clazz = clazz;
			this.elemetsClazz = elemetsClazz;
			value = new StringBuffer();
		}
    	
    	// External entities are never loaded; they resolve to empty content
    	@Override
    	public InputSource resolveEntity(String publicId, String systemId)
    	{
    		return new InputSource(new StringReader(""));
    	}
    	
    	@Override
    	public void startDocument() throws SAXException
    	{
    		super.startDocument();
    		
    		try {
				// A failure to instantiate, such as a missing accessible no-arg constructor or an
				// abstract class, is wrapped so the parse stops with a SAXException.
				result = clazz.newInstance();
			} catch (Exception e) {
				throw new SAXException(e);
			}
    	}
    	
    	@Override
    	public void startElement(String uri, String localName, String qName,
    			Attributes attributes) throws SAXException
    	{
    		// Each element's value is only the text after its own start tag.
    		value.delete(0, value.length());
    		// The lookup uses the local name, so a namespace prefix on the tag does not affect
    		// matching.
    		Class<? extends RowElement> elementClass = elemetsClazz.get(localName);
    		
    		if(null != elementClass) 
    		{
    			
    			RowElement row;
    			try {
					row = elementClass.newInstance();
				} catch (Exception e) {
					throw new SAXException(e);
				}
    			// The id attribute is set before the row is added, so a SingleElement root copies
    			// it in along with the row.
    			row.setMapValue(ID_ATTR, attributes.getValue(ID_ATTR));
    			result.addElement(row);
    			
    		} 
    	}
    	
    	@Override
    	public void characters(char[] ch, int start, int length)
    			throws SAXException 
    	{
    		// SAX may split one text node over several calls and may reuse ch, so each chunk is
    		// copied and appended.
    		char[] content = new char[length];
			System.arraycopy(ch, start, content, 0, content.length);
    		value.append(new String(content));
    	}
    	
    	@Override
    	public void endElement(String uri, String localName, String qName)
    			throws SAXException
    	{
    		  	
    		// Example: for <row id="7"><title>Hi</title></row>, starting row adds a row with id 7
    		// and starting title resets value. characters then appends Hi, and ending title stores
    		// title=Hi on that row. Ending row finds a mapped name and stores nothing.
    		Class<? extends RowElement> elementClass = elemetsClazz.get(localName);
    		
    		// Fields that end before any row exists are dropped, because the root still reports
    		// empty.
    		if(!result.isEmpty() && null == elementClass) 
    		{
    			result.getLast().setMapValue(localName, value.toString());
    			// Reset so that a following end tag, such as an enclosing element's, does not
    			// receive this field's text again.
    			value.delete(0, value.length());
    		}
    	}
    	    	

		private RootElement getResult()
		{
			return result;
		}
		
    }

}
