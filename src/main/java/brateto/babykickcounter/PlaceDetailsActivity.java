/*
 * Runs a baby kick counting session and keeps a history of sessions in a content provider. The
 * session button toggles between starting a session and ending one. Starting resets the counter,
 * starts the chronometer and enables the kick button. Ending turns the kick cards into a text
 * summary, saves it as a row dated by the last kick, and clears those cards. Each kick tap appends
 * a card with its clock time and the gap since the previous kick, and the two handlers share this
 * state through fields such as flag, kickcounter, lastkick, prevtime and cards. The inner card and
 * adapter classes turn provider rows into checklist cards whose tick state lives in the first
 * character of the stored checkbox text, and the date listener adds a calendar event with a
 * reminder.
 */
package brateto.babykickcounter;

import brateto.babykickcounter.CardCursorContract.CardCursor.IndexColumns;

import CalvaZa.EbayDriver;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.internal.CardCursorAdapter;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;
import it.gmariotti.cardslib.library.internal.base.BaseCard;
import it.gmariotti.cardslib.library.view.CardListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class PlaceDetailsActivity extends Fragment
                                          implements LoaderManager.LoaderCallbacks<Cursor> {
	
	/**
	 * Grouping value that onCreateLoader matches rows against; being static, every instance of
	 * this fragment queries the same grouping.
	 */
	public static String sel;
	
	private float alpha;
	private ListView mList;
	private Switch mSwitch;
	
	/**
	 * Starts at 500 and is overwritten in onCreateView with half the screen height in pixels, so a
	 * 1920-pixel-tall display sets it to 960.
	 */
	private static int TOP_HEIGHT=500;
	
	private ImageView mNormalImage;
    private ImageView mBlurredImage;
    private View headerView;
	public static double lat,lon;
	public static String name;
	
	/**
	 * Set by the MyCursorCardAdapter constructor; saveData, removeCard and onLoaderReset reach the
	 * adapter through this field.
	 */
	MyCursorCardAdapter mAdapter;
	
	private static final String BLURRED_IMG_PATH = "blurred_image.png";
	
	WebView mWvPlaceDetails;
	CardListView listView ;
	
	Timer timer;
	TimerTask timerTask;
	/**
	 * Created on the thread that builds the fragment, so work posted from the Timer's background
	 * thread runs there and can touch views.
	 */
	final Handler handler = new Handler();
	int counter;
	
	/**
	 * Backs the kick list: index 0 holds the tips card and each later entry is one kick, in the
	 * order tapped.
	 */
	ArrayList<Card> cards = null;
	
	/**
	 * Time in milliseconds of the previous kick, read when the next kick's gap is computed.
	 */
	long prevtime;
	private Chronometer chronometer;
	
	/**
	 * Makes a fresh Timer and schedules the task built by initializeTimerTask to run first after
	 * 5000 ms and then every 1000 ms.
	 */
	public void startTimer() 
	{

		timer = new Timer();


		//initialize the TimerTask's job

		initializeTimerTask();


		//schedule the timer, after the first 5000ms the TimerTask will run every 1000ms

		timer.schedule(timerTask, 5000, 1000);


	}

	/**
	 * Cancels and drops the Timer; the null check makes a repeated call, or one before startTimer,
	 * do nothing. The View argument isn't read.
	 */
	public void stoptimertask(View v) {
        //stop the timer, if it's not already null
        if (timer != null) {
                timer.cancel();
                timer = null;
        }
	}
	   TextView totalkicks;
	    public void initializeTimerTask() {

	        // Each run happens on the Timer thread, so the view update is posted to handler rather
	        // than done here.
	        timerTask = new TimerTask() {
	                public void run() {

	              handler.post(new Runnable() {
	              	                public void run() {

	                                Calendar c = Calendar.getInstance();

	                                // Pattern gives day, full month name and year joined by
	                                // colons, then 24-hour time followed by the AM/PM marker.
	                                SimpleDateFormat df = new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a");

	                        String formattedDate = df.format(c.getTime());
	                        // While the timer runs, this overwrites the kick total text with the
	                        // current time.
	                        totalkicks.setText(formattedDate);	                       

	                }
	        });
	                }
	        };
	 }
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
 
		super.onCreate(savedInstanceState);
		
		View rootView = inflater.inflate(
				R.layout.demo_fragment_native_list_cursor, container, false);
		
		totalkicks = (TextView)rootView.findViewById(R.id.totalkicks);
		
		// A new list each time the view is built, so kick cards from an earlier view are not
		// carried over; the tips card below becomes index 0.
		cards = new ArrayList<Card>();
    	
    
    	// Create a Card
        Card card = new Card(getActivity());
        
        //Create a CardHeader
        CardHeader header = new CardHeader(getActivity());

        // Add Header to card
        card.addCardHeader(header);
    	
        header.setTitle("Baby Kick Tips");
        card.setTitle("Enjoy your baby kicks - this will help you to bond with the baby. You would want to feel at least 10 movements within 2 hours. You will likely feel 10 movements in less time than that. This will help you observe patterns and discover how long it normally takes for your baby to move 10 times. Click on the START BABY KICK SESSION button to start recording your baby kicks and then click on the BABY KICKED NOW button whenever you feel a kick");
        cards.add(card);

	        chronometer = (Chronometer) rootView.findViewById(R.id.chronometer3);
	        // The chronometer and kick total stay hidden until a session starts.
	        chronometer.setVisibility(View.GONE);
	        totalkicks.setVisibility(View.GONE);
	        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener(){
	        	@Override
	        	public void onChronometerTick(Chronometer c) {
					// Chronometer text is MM:SS under an hour and H:MM:SS from one to ten hours,
					// so "04:12" (length 5) becomes "00:04:12" and "1:04:12" (length 7) becomes
					// "01:04:12"; eight-character text is left as is.
					int cTextSize = c.getText().length();
					// pad the chronometer text to hh:mm:ss
					if (cTextSize == 5) {
						chronometer.setText("00:"+c.getText().toString());
					}
					else if (cTextSize == 7) {
						chronometer.setText("0"+c.getText().toString());
					}
	        	}
	        	
	        });
		 
		final Button kickednowbutton = (Button) rootView.findViewById(R.id.kickednow);
		// Kicks can only be recorded during a session: the button is enabled on start and disabled
		// again on end.
		kickednowbutton.setEnabled(false); 
		
		final Button button = (Button) rootView.findViewById(R.id.startsession);
		
		 
		 //click to start or end a kick session
		button.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
				// flag is 0 when no session is running, so each tap either ends the running
				// session or starts a new one.
				if (flag != 0) { 
					kickednowbutton.setEnabled(false);
					flag=0;
					 
					 Toast.makeText(getActivity(), "Baby kick session ended. Details recorded in the past patterns history tab", Toast.LENGTH_LONG).show();
					 button.setText("Start Baby Kick Session");
					 
					 
		        chronometer.setVisibility(View.GONE);
				totalkicks.setVisibility(View.GONE);
				
		        // Installs the same hh:mm:ss padding listener as the one set in onCreateView.
		        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

					@Override
					public void onChronometerTick(Chronometer c) {
						int cTextSize = c.getText().length();
						if (cTextSize == 5) {
							chronometer.setText("00:"+c.getText().toString());
						}
						else if (cTextSize == 7) {
							chronometer.setText("0"+c.getText().toString());
						}
						
					}
		        });
		        chronometer.stop();
		        
		        // Resets the label for the next session; the count itself is reset when that
		        // session starts.
		        totalkicks.setText("Total Kicks:");
		        
		        // saving session data to database list
		        String pattern = "yyyy-MM-dd";
		        // yyyy-MM-dd becomes the saved row's name field, so sessions are listed by day.
		        SimpleDateFormat df = new SimpleDateFormat(pattern);
		        // The time of the last kick; with no kick in this session the session is
		        // saved under today's date.
		        Calendar sessionDate = (lastkick != null) ? lastkick : Calendar.getInstance();
		        String formattedDate = df.format(sessionDate.getTime());
		        
		        ContentValues values = new ContentValues();
		        values.put("name", formattedDate);
		        values.put("amount", kickcounter);
		        // Session rows are saved under grouping "2"; onCreateLoader selects rows by
		        // grouping.
		        values.put("grouping", Integer.toString(2));
		        //build the title string here
		        titlestring = "Total Kicks: "+ kickcounter + System.getProperty("line.separator");
		        titlestring += "Kick timeline history:" + System.getProperty("line.separator");
		        // Starts at 1 to skip the tips card, so i equals the kick number; with three kicks
		        // the summary lists Kick 1 to Kick 3, each followed by that card's "Kicked at ..."
		        // title.
		        for(int i = 1; i < cards.size(); i++){
		        	Card cardtitle = cards.get(i);
		        	titlestring += " Kick " + i + " "+ cardtitle.getTitle() + "." + System.getProperty("line.separator");  
		        }
		        Log.i("titlestring",titlestring);
		        values.put("checkbox", titlestring);
		        // Inserts into BASE_CONTENT_URI, the same URI saveData uses for new rows.
		        getActivity().getContentResolver().insert(CardCursorContract.BASE_CONTENT_URI, values);
		        
		        //clear out the array list here, keeping the tips card
		        Log.i("cardssize",Integer.toString(cards.size()));
		        // Removes from the end down to index 1, so earlier indexes don't shift during
		        // removal and the tips card stays.
		        for(int i = cards.size()-1; i > 0; i--){
		        	cards.remove(i);
		        }
		        ((CardArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
				} //end if flag!=0
				else { //flag=0
					// Setting the base to now makes the chronometer count from 00:00 for the new
					// session.
					chronometer.setBase(SystemClock.elapsedRealtime());
				    // Counter and last-kick time reset per session; prevtime is left alone because
				    // a gap is only computed from the second kick on.
				    kickcounter =0;
				    lastkick = null;
				    chronometer.start();
				    flag=1;
					button.setText("END BABY KICK SESSION");
					chronometer.setVisibility(View.VISIBLE);
					totalkicks.setVisibility(View.VISIBLE);
					kickednowbutton.setEnabled(true);
					
				} //end else
				Log.i("callin timer","calling timer");
				
			
			
			  }//click
			});
		
		    kickednowbutton.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {
		        	// Create a Card
			        Card card = new Card(getActivity());
			        
			        //Create a CardHeader
			        CardHeader header = new CardHeader(getActivity());
			        //Add Header to card
			        card.addCardHeader(header);
		      
		        // Time of this kick; it also dates the session row when the session ends.
		        lastkick = Calendar.getInstance(); 
		        lastkick.getTime();
		        kickcounter++;
		        
		        header.setTitle("Kick "+kickcounter);
		        
		        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss a"); 
		        String strTime = sdf.format(lastkick.getTime());
		        lastkick.getTime();
		        // kicktime is copied into prevtime after the card is added, so the next kick
		        // measures its gap from this one.
		        kicktime = lastkick.getTimeInMillis();
		        card.setTitle("Kicked at (" + strTime + ")");
			    totalkicks.setText("Total Kicks: " +Integer.toString(kickcounter)); 
			    
			    // The first kick of a session has no earlier kick to measure from, so it keeps the
			    // plain title.
			    if (kickcounter > 1) {
			    	// Each unit is the remainder after the larger ones: a gap of 3,725,000 ms
			    	// gives 3725 seconds, 0 days, 1 hour and 2 minutes.
			    	long diffInMillisec = lastkick.getTimeInMillis() - prevtime ; 
			    	int numberOfSeconds = (int)diffInMillisec/1000;
			        int numberOfDays = (int) (diffInMillisec / (1000 * 60 * 60 * 24));
			        int numberOfHours = (int) ((diffInMillisec - (1000 * 60 * 60 * 24 * numberOfDays)) / (1000 * 60 * 60));
			        int numberOfMins = (int) (diffInMillisec   - (1000 * 60 * 60 * 24 * numberOfDays) - (1000 * 60 * 60 * numberOfHours)) / (1000 * 60);
			    	// Later setTitle calls replace earlier ones, so the largest non-zero unit
			    	// wins: 125,000 ms reads "about 2 minutes ago" and 3,725,000 ms reads "about 1
			    	// hours ago".
			    	card.setTitle("Kicked at (" + strTime +")"+ "about " + numberOfSeconds + " seconds ago");
			    	if (numberOfMins > 0) 
			    		card.setTitle("Kicked at (" + strTime +")"+ "about " + numberOfMins + " minutes ago");
			    	if (numberOfHours > 0)
                     card.setTitle("Kicked at (" + strTime +")"+ "about " + numberOfHours + " hours ago");
                   }
              	  
		        // The card goes after the tips card and earlier kicks, and the adapter is told to
		        // redraw.
		        cards.add(card);
		        ((CardArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
	              prevtime = kicktime;
	              
	          
			  }

			});
		 
		DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
		int height = metrics.heightPixels;
		TOP_HEIGHT = height/2;
		
		// The list shows the in-memory cards list, not the cursor adapter, so changes to cards
		// need notifyDataSetChanged on this adapter, which the button handlers reach through
		// listView.getAdapter().
		CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);
		
		// Get ListView
		listView = (CardListView) rootView.findViewById(R.id.carddemo_list_cursor1);
		
		//you should check that listView is != null  
		if (listView != null) {
		        //Set the adapter
			listView.setAdapter(mCardArrayAdapter);
		}
		
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		
		return rootView;
	}
 

int kickcounter;

public static int i=0;

public static int fl = 0;
Long kicktime;
Calendar lastkick; 
int flag = 0;
Bitmap image,bmpBlurred;
Bitmap newImg;




    /**
     * Checklist card for one provider row: setCardFromCursor fills its fields, and
     * setupInnerViewElements binds them to the inner layout's checkbox and buttons.
     */
    public class MyCursorCard extends Card{

        String mainTitle;
        String secondaryTitle;
        String mainHeader;

        String checkboxtext;

        public String getCheckboxtext() {
			return checkboxtext;
		}

		public void setCheckboxtext(String checkboxtext) {
			this.checkboxtext = checkboxtext;
		}

		int fl =0;
        int resourceIdThumb ;
        /**
         * Filled from the first character of the stored checkbox value; setupInnerViewElements
         * unboxes it, so it must be set before the card is drawn.
         */
        Boolean checkboxticked;
        /**
         * Full stored checkbox text; its first character is the tick flag, and the rest is kept on
         * every checkbox update.
         */
        String checkboxdatafield;

        public MyCursorCard(Context context,MyCursorCardAdapter adapter) {
	            super(context, R.layout.carddemo_cursor_inner_content);
		    // Kept so the remove button can delete this card's row through the adapter.
		    this.adapter = adapter;   
	    }
        
         MyCursorCardAdapter adapter; 
        @Override
        public void setupInnerViewElements(ViewGroup parent, View view) {

            // The checkbox is looked up under parent, while the buttons below are looked up under
            // view.
            CheckBox mCheckBox =  (CheckBox) parent.findViewById(R.id.checkBox6);
            mCheckBox.setText(checkboxtext);
            mCheckBox.setChecked(checkboxticked);
            ImageButton chevron = (ImageButton) view.findViewById(R.id.chevron);
            // The chevron button is the control that expands the card.
            ViewToClickToExpand viewToClickToExpand =
            ViewToClickToExpand.builder()
               .highlightView(false)
                 .setupView(chevron);
          
                setViewToClickToExpand(viewToClickToExpand);
          
            ImageButton myButton = (ImageButton) view.findViewById(R.id.removecorrect);
            
            if (myButton != null) {
            myButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
               	 // Send a remove event to analytics
                	 Tracker t2 = ((AnalyticsHelper) getActivity().getApplication()).getTracker(
                		    AnalyticsHelper.TrackerName.GLOBAL_TRACKER); 
               	    // Logs a remove event, with the MainActivity.textfromlist value as its action,
               	    // before the row is deleted.
               	    t2.send(new HitBuilders.EventBuilder()
               	        .setCategory("remove")
               	        .setAction(MainActivity.textfromlist)
               	        .setLabel("remove")
               	        .build());
                    // Deletes the row whose _id equals this card's id; the list then refreshes
                    // through the adapter's notifyDataSetChanged.
                    adapter.removeCard(MyCursorCard.this);
                     Toast.makeText(getContext(),"Item Deleted, please click on Add (+) to add item again", Toast.LENGTH_LONG).show();
                 }
                 }); 
            
            ImageButton shopButton = (ImageButton) view.findViewById(R.id.shopcorrect);
            // Shop and info buttons are hidden when EbayDriver.GLOBAL_ID is null; their click
            // handlers do nothing.
            if (EbayDriver.GLOBAL_ID == null) shopButton.setVisibility(View.GONE);
            		shopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { 
                 }
                 });
            
            ImageButton infoButton = (ImageButton) view.findViewById(R.id.infocorrect);
            if (EbayDriver.GLOBAL_ID == null) infoButton.setVisibility(View.GONE);
    		infoButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) { 
         }
         });
            mCheckBox.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
               // the first character of the stored checkbox value marks the ticked state
               if (mCheckBox.isChecked())
               {String yes = "y";
               // Replaces only the first character, so a stored "n1" becomes "y1"; because
               // checkboxdatafield isn't updated, the tail always comes from the value read when
               // the card was built.
               String updatetext = checkboxdatafield.subSequence(1,checkboxdatafield.length()).toString();
               updatetext = yes + updatetext;
               checkboxdatafield.toString();
               ContentValues values = new ContentValues();
               values.put("checkbox", updatetext);
               // Which row to update: this card's, by the id removeCard deletes by
               String where = "_id=?";
               String[] selectionargs = {getId()};
               getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI,values, where, selectionargs);
               }
               else {
            	   // Same rewrite with "n", so a stored "y1" becomes "n1".
            	   String no = "n";
                   String updatetext = checkboxdatafield.subSequence(1,checkboxdatafield.length()).toString();
                   updatetext = no + updatetext;
                   checkboxdatafield.toString();
                   ContentValues values = new ContentValues();
                   values.put("checkbox", updatetext);
                   // Which row to update: this card's, by the id removeCard deletes by
                   String where = "_id=?";
                   String[] selectionargs = {getId()};
                   getActivity().getContentResolver().update(CardCursorContract.CardCursor.CONTENT_URI,values, where, selectionargs);
               }
            } 
          });   
        }
    }
        }

    /**
     * Builds a card for each cursor row, choosing the card type by the row's name column.
     */
    public class MyCursorCardAdapter extends CardCursorAdapter {
    	
    	CustomCard c;
    	
    	//Use this for the image header
    	CardHeader header;
    	CustomExpandCard expand=null;
		
        public MyCursorCardAdapter(Context context) {
            super(context);
            // Publishes this adapter in the fragment's mAdapter field for the methods that refresh
            // the list.
            mAdapter = this;
        }
        
        int flag = 0;
        
		@Override
	    protected Card getCardFromCursor(Cursor cursor) {
        	Card mCard;
			
            // Two fixed names get promotional cards; any other name becomes a checklist
            // MyCursorCard.
            if (cursor.getString(IndexColumns.NAME_COLUMN).equals("register baby sleep")) {
                mCard = new Card(super.getContext()); 
                CardHeader h = new CardHeader(super.getContext());
                h.setTitle("Click to subscribe for free baby shopping deals newsletter");
                mCard.addCardHeader(h);
                mCard.setBackgroundResourceId(R.drawable.registerback);
                mCard.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                             // Tapping shows the EmailActivity dialog on the activity's fragment
                             // manager.
                             EmailActivity dialog = new EmailActivity ();
                             dialog.show(getActivity().getFragmentManager(),"dialog");
                    }
                });
                
            } else if (cursor.getString(IndexColumns.NAME_COLUMN).equals("no toabc alcohol")) {
                mCard = new Card(super.getContext());
                
                CardHeader h = new CardHeader(super.getContext());
                h.setTitle("Avoid Alcohol during pregnancy");
                mCard.addCardHeader(h);
               
                
                mCard.setTitle("Your baby will be affected");
                
                mCard.setOnClickListener(new Card.OnCardClickListener() {
                    @Override
                    public void onClick(Card card, View view) {
                         Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else {
            // Each checklist card gets its own new CustomExpandCard; the expand field keeps only
            // the most recent one.
            mCard = new MyCursorCard(super.getContext(),this);
                setCardFromCursor((MyCursorCard) mCard,cursor);
                mCard.addCardHeader(header);
                expand = new CustomExpandCard(super.getContext());
                mCard.addCardExpand(expand);
    	} // end else
            
            return mCard;
        }

        /**
         * Gives a card a fixed header, a fixed title and a click toast; the cursor isn't read.
         */
        private void setNormalCardFromCursor(Card card, Cursor cursor) {
        	CardHeader h = new CardHeader(super.getContext());
        	h.setTitle("Mom knows whats best");
        	card.addCardHeader(h);
        	

            card.setTitle("Click here for your baby shopping needs"); 
                     
            
            card.setOnClickListener(new Card.OnCardClickListener() {
                @Override
                public void onClick(Card card, View view) {
                     Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                }
            });
        }

        private void setCardFromCursor(MyCursorCard card, Cursor cursor) {
        	 // Reads the checkbox column first; charAt(0) needs a non-empty value, and only a
        	 // lowercase 'y' counts as ticked.
        	 String checkboxval = cursor.getString(IndexColumns.CHECKBOX_COLUMN);
        	if (checkboxval.charAt(0) ==  'y' ) card.checkboxticked = true;
        		else card.checkboxticked = false;
        	card.checkboxdatafield=checkboxval;
		// A row named "rere" gets fixed promotional titles and the id "2" instead of its row id.
		if (cursor.getString(IndexColumns.NAME_COLUMN).equals("rere")) {
                card.mainTitle = "Mom know what is best for the baby";
                card.secondaryTitle = "click here for your baby shopping needs";
                card.mainHeader = "";
                card.setId("2");
                
                 card.setOnClickListener(new Card.OnCardClickListener() {
                     @Override
                     public void onClick(Card card, View view) {
                          Toast.makeText(getContext(), "Ehecklist item deleted", Toast.LENGTH_SHORT).show();
                     }
                 });
        	}
            else{
                card.setBackgroundResourceId(R.color.white);
                card.checkboxtext = cursor.getString(IndexColumns.NAME_COLUMN);
                card.setTitle(card.checkboxtext);

                // The row's _id, as a string, becomes the card id that removeCard and the checkbox
                // update select rows by.
                card.setId(""+cursor.getInt(IndexColumns.ID_COLUMN));
                card.setOnClickListener(new Card.OnCardClickListener() {
                 
					@Override
                    public void onClick(Card card, View view) {
						}
           			 });
                // Without EbayDriver.GLOBAL_ID the card doesn't respond to clicks.
                if (EbayDriver.GLOBAL_ID == null)
                    card.setClickable(false);
        	}//end else
        }//end funt
        
        /**
         * Inserts a placeholder row named "new item" in the grouping named by the selected action
         * bar tab, stored as ticked through the leading 'y' of "y1".
         */
        private void saveData() {
            String name = "new item";
            int amount =0;
            String grouping = MainActivity.actionBar.getSelectedTab().getText().toString();
            String checkbox = "y1";
           
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("amount", amount);
                values.put("grouping", grouping);
                values.put("checkbox", checkbox);
                getActivity().getContentResolver().insert(CardCursorContract.BASE_CONTENT_URI, values);
            
            
            mAdapter.notifyDataSetChanged();
        }

        protected void removeCard(BaseCard card){
            ContentResolver resolver = getActivity().getContentResolver();

            // Deletes by the card id, which setCardFromCursor set from the row's _id.
            resolver.delete(CardCursorContract.CardCursor.CONTENT_URI, "_id = ? ", new String[]{card.getId()});
                mAdapter.notifyDataSetChanged();
        }
    }
	
    /**
     * Turns a picked date into a one-hour calendar event with a 15-minute alert; message is the
     * item text used in the event title and description.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {
    	String message;
    	 // constructor
        public mDateSetListener(String x) {
        	message = x;
        }
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                int dayOfMonth) {
            // when dialog box is closed, below method will be called.
            if (view.isShown()) {
                Calendar c = Calendar.getInstance();
                // Only year, month and day are replaced, so the event starts at the current time
                // of day on the picked date; monthOfYear is zero-based, as Calendar.set expects.
                c.set(year, monthOfYear, dayOfMonth);
                Long startMillis = c.getTimeInMillis();

                ContentValues event = new ContentValues();
                event.put(Events.CALENDAR_ID,1);
                event.put(Events.TITLE, "baby checklist " + message);
                event.put(Events.DESCRIPTION, "buy " +message); 

                event.put(Events.DTSTART, startMillis); 
                // PT1H is a one-hour duration in the format the calendar provider reads.
                event.put(Events.DURATION, "PT1H");
                event.put(Events.ALL_DAY, 0); // 0 for false, 1 for true 
                event.put(Events.HAS_ALARM, 1); // 0 for false, 1 for true 
                
                String timeZone = TimeZone.getDefault().getID(); 
                event.put(Events.EVENT_TIMEZONE, timeZone);
                
                Uri baseUri; 
                // API level 8 and above use the com.android.calendar authority; older levels use
                // the calendar authority.
                if (Build.VERSION.SDK_INT >= 8) {
                    baseUri = Uri.parse("content://com.android.calendar/events");                     
                } else {
                    baseUri = Uri.parse("content://calendar/events"); 
                }
                final Uri eventUri = getActivity().getContentResolver().insert(baseUri, event); 
                // The new event's id is the last path segment of the URI returned by insert, and
                // it links the reminder to the event.
                long eventID = Long.parseLong(eventUri.getLastPathSegment());
                
                ContentResolver cr = getActivity().getContentResolver();
                ContentValues values = new ContentValues(); 
                values.put(CalendarContract.Reminders.MINUTES, 15);
                values.put(CalendarContract.Reminders.EVENT_ID, eventID);
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                // A failed reminder insert only prints the stack trace, and the toast below is
                // still shown.
                try {
                	@SuppressWarnings("unused")
					Uri addreminder = cr.insert(CalendarContract.Reminders.CONTENT_URI, values); 
                }
                catch (Exception ex) {
                	   ex.printStackTrace();
               }
               
                Toast.makeText(getActivity(), "Reminder Added to Phone Calendar", Toast.LENGTH_LONG).show();
            }
        }
    } 

	/**
	 * Rebuilt from the kick cards each time a session ends, just before it is saved in the
	 * checkbox column.
	 */
	String titlestring = "";
    
    
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects rows whose grouping equals the static sel, in ascending _id order.
        String[] selectionargs = {sel};
        String where = "grouping=?";
        Loader<Cursor> loader = new CursorLoader(getActivity(),CardCursorContract.CardCursor.CONTENT_URI, CardCursorContract.CardCursor.ALL_PROJECTION, where, selectionargs, "_id ASC");
        return loader;

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Activity activity = getActivity();
        // Returns early when the fragment is no longer attached to an activity.
        if(activity == null)
            return;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor by swapping in null when the loader is reset.
        mAdapter.swapCursor(null);
    }
}
