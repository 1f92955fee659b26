/*
 * Fetches a single eBay listing for MainActivity.textfromlist by URL-encoding it, running an
 * EbayDriver limited to one result, and returning the shared static list.
 */
package CalvaZa;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import brateto.babykickcounter.MainActivity;

public class NamesParserShopCards {

	List<Item> listArray;
	Item objItem;

	public void getData1(String website) {

	}

	public List getebayitems() throws UnsupportedEncodingException, Exception {
		EbayDriver ebaydriver = new EbayDriver(1);
		ebaydriver.run(URLEncoder.encode(MainActivity.textfromlist, "UTF-8"));
		return EbayDriver.listArray;
	}
}
