package CalvaZa;

/**
 * One shop or web result: the title shown, desc the URL it opens, pubdate the price, link the
 * picture's URL.
 */
public class Item {

	private String id;
	private String title;
	private String desc;
	private String pubdate;
	private String link;

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
