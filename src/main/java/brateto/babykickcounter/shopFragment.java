/*
 * Lists shop items fetched in the background and opens a tapped item's link in a browser.
 * onCreateView wires the list's click listener, sends an analytics event labelled with
 * MainActivity.textfromlist, and starts MyTask2. The task shows a progress dialog and fills
 * arrayOfList off the main thread. It then dismisses the dialog and either binds the list adapter
 * or reveals the empty view. arrayOfList is the shared state: the task writes it, and it is read
 * when the adapter is bound and on each click.
 */
package brateto.babykickcounter;

import CalvaZa.Item;
import CalvaZa.NamesParserShop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class shopFragment extends Fragment implements
        AdapterView.OnItemClickListener {
    public static Context shopFragmentContext;
    List<Item> arrayOfList;
    ListView listView;
    Button share;
    private ImageView image;
    private InterstitialAd interstitial;
    private MyTask2 task;
    private String[] searchwords = {"travel system", "cellular blanket", "baby thermometer",
            "swaddle"};



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.main, null);
        listView = (ListView) view.findViewById(R.id.listview);
        // Click even for single list row
        listView.setOnItemClickListener(this);
        Tracker t = ((AnalyticsHelper) getActivity().getApplication())
                .getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
        t.send(new HitBuilders.EventBuilder().setCategory("inside shop")
                .setAction("shopscreen").setLabel(MainActivity.textfromlist.toString())
                .build());
        interstitial = new InterstitialAd(getActivity());
        image = new ImageView(getActivity());
        image.setImageDrawable(getResources().getDrawable(
                R.drawable.activated_background_card));
        // A new task is created for every view because an AsyncTask instance can execute only
        // once; the field also lets onDestroyView reach the task's dialog.
        task = new MyTask2();
        task.execute();

        // Static reference to the hosting activity, set only after the task has been started.
        shopFragmentContext = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The progress dialog is in the activity's window; it goes with this view.
        if (task.pDialog != null && task.pDialog.isShowing()) {
            task.pDialog.dismiss();
        }
    }

    public void displayInterstitial() {
        // Does nothing unless an ad has finished loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {


        // position indexes arrayOfList directly, which matches the rows because the adapter is
        // built from that same list; the item's description holds the link to open.
        Item p = arrayOfList.get(position);
        String urlstring = p.getDesc();


        Tracker t = ((AnalyticsHelper) getActivity().getApplication())
                .getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
        t.send(new HitBuilders.EventBuilder()
                .setCategory("shopbarclick-togotobrowser").setAction("shopscreen")
                .setLabel(MainActivity.textfromlist.toString() + " " + urlstring)
                .build());
        // The link is opened with an implicit VIEW intent, so whichever app handles the URI's
        // scheme receives it.
        Uri uriUrl = Uri.parse(urlstring);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }

    public void showToast(String string) {
    }


    // Setting list adapter with information
    public void setAdapterToListview() {
        // Any failure while building or setting the adapter is printed and swallowed, leaving the
        // list without rows.
        try {
            shoprowadapter objAdapter = new shoprowadapter(getActivity(),
                    R.layout.shoprow, arrayOfList);
            listView.setAdapter(objAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    class MyTask2 extends AsyncTask<String, Void, Void> {
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // creating object for progress dialog
            pDialog = new ProgressDialog(getActivity());
            // Setting text message while shows the progress dialog
            pDialog.setMessage("Baby Stuff Loading...");
            // Touches outside the dialog do not close it; it is dismissed in onPostExecute or
            // onDestroyView.
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... urls) {

            try {
                // On any exception arrayOfList keeps its previous value, so on a first run it
                // stays null and onPostExecute shows the empty view.
                arrayOfList = new NamesParserShop().getebayitems();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // dismiss the progress dialog
            super.onPostExecute(unused);
            // onDestroyView may already have dismissed the dialog, hence the isShowing check.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Left before the search finished: there is no screen to show the result on.
            if (getActivity() == null) {
                return;
            }
            // A null list from a failed fetch and an empty list both reveal the empty01 view,
            // looked up in the activity's layout.
            if (arrayOfList != null && arrayOfList.size() != 0) {
                setAdapterToListview();
            } else {
                (getActivity().findViewById(R.id.empty01))
                        .setVisibility(View.VISIBLE);
            }

        }

    }
}
