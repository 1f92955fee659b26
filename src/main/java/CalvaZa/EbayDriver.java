/*
 * Queries the eBay Finding service for listings matching a keyword and turns each returned item
 * element into an Item, collected in the static listArray that callers read after run returns. run
 * builds the request address from the URI template, fetches it through URLReader and hands the
 * text to processResponse, which replaces listArray on every call. bingdata can then append web
 * results from Bing to the same list, reusing the keyword saved in item, so it depends on run
 * having been called first on that instance.
 */
package CalvaZa;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EbayDriver {
	/*
	 * YOU MUST USE WHICH EVER EBAY APP-ID YOU WILL SUPPLY
	 */

	public static final String EBAY_APP_ID = "YOUR_EBAY_APP_ID";

	public static final String EBAY_NETWORK_ID = "9";
	public static final String EBAY_CAMPAIGN_ID = "YOUR_EBAY_CAMPAIGN_ID";
	/**
	 * Template whose brace tokens createAddress replaces one by one; keywords go in verbatim, so
	 * callers must URL-encode them first.
	 */
	public static final String EBAY_FINDING_SERVICE_URI = "http://svcs.ebay.com/services/search/FindingService/v1?OPERATION-NAME={operation}&SERVICE-VERSION={version}&SECURITY-APPNAME={applicationId}&GLOBAL-ID={globalId}&keywords={keywords}&paginationInput.entriesPerPage={maxresults}";

	public static final String OPERATION_NAME = "findItemsByKeywords";

	public static final String SERVICE_VERSION = "1.0.0";
	public static final int REQUEST_DELAY = 0;
	public static final int MAX_RESULTS = 15;
	/**
	 * Last keyword passed to createAddress; bingdata uses it as its search query.
	 */
	public String item;
	/**
	 * Shared by every instance and replaced by each processResponse call, so a reader sees the
	 * results of the most recent run.
	 */
	public static List<Item> listArray;
	/**
	 * Static and mutable, so a change affects every address built afterwards.
	 */
	public static String GLOBAL_ID = "EBAY-GB";
	public static String currency = "";
	public static String bingmarket = "";
	Item objItem;
	/**
	 * Sent as entriesPerPage; the Bing call does not read it and caps its results with MAX_RESULTS
	 * instead.
	 */
	private int maxResults = MAX_RESULTS;

	public EbayDriver() {

	}

	public EbayDriver(int maxResults) {
		this.maxResults = maxResults;
	}

	/**
	 * If the read throws, response keeps the value noresponse, which processResponse treats as an
	 * empty result rather than parsing it.
	 */
	public void run(String tag) throws Exception {
		String address = createAddress(tag);
		String response = "noresponse";
		print("sending request to :: ", address);
		Log.i("ebayurluri", address);
		try {
			response = URLReader.read(address);
		} catch (Exception e) {
		}
		print("response :: ", response);
		processResponse(response);
	}

	private String createAddress(String tag) {
		// Saved so a later bingdata call can search for the same keyword.
		item = tag;
		String address = EBAY_FINDING_SERVICE_URI.replace("{version}",
				SERVICE_VERSION);
		address = address.replace("{operation}", OPERATION_NAME);
		address = address.replace("{globalId}", GLOBAL_ID);
		address = address.replace("{applicationId}", EBAY_APP_ID);
		address = address.replace("{keywords}", tag);
		// With the default of 15 this yields paginationInput.entriesPerPage=15.
		address = address.replace("{maxresults}", "" + maxResults);
		return address;
	}

	private void print(String name, String value) {
	}

	private void processResponse(String response) throws Exception {
		// A fresh list is published before the noresponse check, so a failed request still leaves
		// an empty, non-null list.
		listArray = new ArrayList<Item>();
		Log.i("response", response);
		if (response.equals("noresponse")) {
			return;
		}
		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();
		InputStream is = new ByteArrayInputStream(response.getBytes("UTF-8"));
		DocumentBuilderFactory domFactory = DocumentBuilderFactory
				.newInstance();
		// do not expand entity references from the remote document
		domFactory.setExpandEntityReferences(false);
		DocumentBuilder builder = domFactory.newDocumentBuilder();
		Document doc = builder.parse(is);
		XPathExpression ackExpression = xpath
				.compile("//findItemsByKeywordsResponse/ack");
		XPathExpression itemExpression = xpath
				.compile("//findItemsByKeywordsResponse/searchResult/item");
		String s = (String) ackExpression.evaluate(doc, XPathConstants.STRING);
		Node node;
		NodeList nodes = (NodeList) itemExpression.evaluate(doc,
				XPathConstants.NODESET);
		objItem = new Item();
		Log.i("nodeslen", Integer.toString(nodes.getLength()));
		// Item paths are evaluated relative to each item node; a missing child evaluates to an
		// empty string rather than an error.
		for (int i = 0; i < nodes.getLength(); i++) {
			node = nodes.item(i);
			String itemid = (String) xpath.evaluate("itemId", node,
					XPathConstants.STRING);
			String title = (String) xpath.evaluate("title", node,
					XPathConstants.STRING);
			String itemurl = (String) xpath.evaluate("viewItemURL", node,
					XPathConstants.STRING);
			Log.i("itemurl", itemurl);
			String galleryurl = (String) xpath.evaluate("galleryURL", node,
					XPathConstants.STRING);
			String currentprice = (String) xpath.evaluate(
					"sellingStatus/currentPrice", node, XPathConstants.STRING);
			// Item fields carry eBay data: title gets a link suffix, desc holds the listing URL,
			// pubdate the price and link the gallery image URL.
			objItem = new Item();
			objItem.setId("new");
			objItem.setTitle(title + " (link to ebay product)");
			objItem.setDesc(itemurl);
			// With currency empty and a price of 12.5 this stores " 12.5".
			objItem.setPubdate(" " + currency + currentprice);
			objItem.setLink(galleryurl);
			listArray.add(objItem);
		}
		is.close();

	}

	@SuppressWarnings("null")
	public void bingdata(String website) {
		new DefaultHttpClient();
		try {

			String accountKey = "YOUR_BING_ACCOUNT_KEY";
			// Basic authorization sends the key as both user name and password, Base64-encoded as
			// key:key.
			byte[] accountKeyBytes = Base64.encodeBase64((accountKey + ":" + accountKey)
					.getBytes());
			String accountKeyEnc = new String(accountKeyBytes);
			String query = item;
			// The query and market values are each wrapped in %27, an encoded single quote, and
			// $top caps the results at MAX_RESULTS.
			String bingURL = "https://api.datamarket.azure.com/Bing/Search/v1/Web?Query=%27"
					+ query
					+ "%27&Market=%27"
					+ bingmarket
					+ "%27&$format=json&$top=" + MAX_RESULTS;

			URL url = new URL(bingURL);
			URLConnection urlConnection = url.openConnection();

			urlConnection.setRequestProperty("Authorization",
					String.format("Basic %s", accountKeyEnc));

			// reading the response.
			InputStream inputStream = urlConnection.getInputStream();
			InputStreamReader reader = new InputStreamReader(inputStream);
			int next = -1;
			char[] tempBuffer = new char[1024];

			StringBuilder sb = new StringBuilder();
			try {
				// read returns -1 at end of stream, which ends the loop; each pass appends only
				// the chars actually read.
				while ((next = reader.read(tempBuffer)) > 0) {
					sb.append(tempBuffer, 0, next);
				}
			} finally {
				reader.close();
			}

			// parsing the response into items.
			try {
				JSONObject result = new JSONObject(sb.toString());
				JSONObject d = result.getJSONObject("d");
				JSONArray items = d.getJSONArray("results");
				objItem = new Item();
				// Stops at MAX_RESULTS or the end of the results array, whichever comes first,
				// appending to the list that run filled.
				for (int i = 0; i < MAX_RESULTS && i < items.length(); i++) {
					JSONObject x = items.getJSONObject(i);
					String urlbing = x.getString("Url");
					String description = x.getString("Description");
					objItem.setId("new");
					String h = urlbing + " " + description;
					objItem.setTitle(h);
					objItem.setDesc(urlbing);
					objItem.setPubdate(" ");
					listArray.add(objItem);
					objItem = new Item();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
