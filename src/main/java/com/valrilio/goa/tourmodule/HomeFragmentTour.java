/*
 * Loads the holiday tour list for one preferred city and shows it in a list, or shows a "no
 * holiday" text when nothing comes back. Once the host activity exists, getTourList stores the
 * city in the shared TourModel singleton and blocks touches on the window. It then posts a JSON
 * request on a background thread. TourListResponse receives the reply on the main thread, unblocks
 * the window, parses and sorts the tours and copies them into display objects. setData then picks
 * which view to show. Each step depends on the views cached in onCreateView already being set.
 */
package com.valrilio.goa.tourmodule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrilio.goa.R;
import com.valrilio.goa.Utils.DefaultExceptionHandler;
import com.valrilio.goa.Utils.RaynaController;
import com.valrilio.goa.commonpayload.CommonPayload;
import com.valrilio.goa.commonpayload.Payload;
import com.valrilio.goa.font.Fonts;
import com.valrilio.goa.pref.Pref;
import com.valrilio.goa.raynab2b.login.model.ModelLoginDetails;
import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.thread.ThreadGetResponsePost;
import com.valrilio.goa.tourmodule.adapters.AdapterHomeTourList;
import com.valrilio.goa.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.goa.tourmodule.setters.SetterTourLists;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentTour extends Fragment {

    /**
     * Inflated once and kept for the fragment's lifetime, so listView, progressBar and
     * txtNoHoliday keep pointing at the same widgets when the view is requested again.
     */
    private View view;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView txtNoHoliday;
    /**
     * Returns the cached view when one exists, so a second call, such as after coming back from
     * the back stack, reuses the same widgets instead of building new ones.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Installs a process-wide handler for uncaught exceptions each time a view is requested,
        // only when the controller flag is on.
        if (RaynaController.isHandleException)
            Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        if (view == null) {
            view = inflater.inflate(R.layout.layout_home_tours, container, false);
            listView=view.findViewById(R.id.liastViewHomeTourFrag);
            progressBar=view.findViewById(R.id.toutProgressHome);
            txtNoHoliday=view.findViewById(R.id.txt_no_holiday_avail);
        }
        return view;
    }

    /**
     * Fetches the list every time the activity is created. The views from onCreateView already
     * exist here, which getTourList needs for progressBar.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getTourList();
    }

    /**
     * Must run on the main thread: it touches views, and TourListResponse is a Handler bound to
     * the thread that creates it, so its replies also land on the main thread.
     */
    private void getTourList()
    {
        progressBar.setVisibility(View.VISIBLE);
        String url=getResources().getString(R.string.urlTourDetailMB);
        SetterPrefferdCity setterPrefferdCity=new SetterPrefferdCity();
        // The left side is a fixed literal equal to none of the keys in this chain, so every
        // comparison is false and the final else branch sets the city.
        if("thailandvisa".equalsIgnoreCase("kerala"))
        {
            setterPrefferdCity.setCityId(19880);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Kerala");
        }
        else if("thailandvisa".equalsIgnoreCase("kutch"))
        {
            setterPrefferdCity.setCityId(43254);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("kutch");
        }
        else if("thailandvisa".equalsIgnoreCase("bangkok"))
        {
            setterPrefferdCity.setCityId(16424);
            setterPrefferdCity.setCountryId("15486");
            setterPrefferdCity.setCityName("Bangkok");
        }
        else if("thailandvisa".equalsIgnoreCase("andaman"))
        {
            setterPrefferdCity.setCityId(43358);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Andaman");
        }
        else   if("thailandvisa".equalsIgnoreCase("singapore"))
        {
            setterPrefferdCity.setCityId(23726);
            setterPrefferdCity.setCountryId("15474");
            setterPrefferdCity.setCityName("Singapore City");
        }
        else   if("thailandvisa".equalsIgnoreCase("lehladakh"))
        {
            setterPrefferdCity.setCityId(43312);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Leh Ladakh");
        }
        else   if("thailandvisa".equalsIgnoreCase("kualalumpur"))
        {
            setterPrefferdCity.setCityId(20097);
            setterPrefferdCity.setCountryId("15442");
            setterPrefferdCity.setCityName("Kuala Lumpur");
        }

        else   if("thailandvisa".equalsIgnoreCase("himachalpradesh"))
        {
            setterPrefferdCity.setCityId(39014);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Himachal Pradesh");
        }

        else   if("thailandvisa".equalsIgnoreCase("nepal"))
        {
            setterPrefferdCity.setCityId(20085);
            setterPrefferdCity.setCountryId("15451");
            setterPrefferdCity.setCityName("Nepal");
        }

        else   if("thailandvisa".equalsIgnoreCase("northeast"))
        {
            setterPrefferdCity.setCityId(17727);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Darjeeling");
        }
        else   if("thailandvisa".equalsIgnoreCase("chardham"))
        {
            setterPrefferdCity.setCityId(43374);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Chardham Yatra");
        }
        else   if("thailandvisa".equalsIgnoreCase("tamilnadu"))
        {
            setterPrefferdCity.setCityId(38827);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Tamilnadu");
        }

        else   if("thailandvisa".equalsIgnoreCase("lonavala"))
        {
            setterPrefferdCity.setCityId(43376);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Lonavala");
        }

        else   if("thailandvisa".equalsIgnoreCase("bhutan"))
        {
            setterPrefferdCity.setCityId(43367);
            setterPrefferdCity.setCountryId("25774");
            setterPrefferdCity.setCityName("Bhutan");
        }

        else   if("thailandvisa".equalsIgnoreCase("mauritius"))
        {
            setterPrefferdCity.setCityId(21439);
            setterPrefferdCity.setCountryId("15438");
            setterPrefferdCity.setCityName("Mauritius");
        }
        else   if("thailandvisa".equalsIgnoreCase("srilanka"))
        {
            setterPrefferdCity.setCityId(43379);
            setterPrefferdCity.setCountryId("15420");
            setterPrefferdCity.setCityName("Sri Lanka");
        }
        else
        {
            setterPrefferdCity.setCityId(18867);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Goa");
        }
        // Stored in the shared model, and the request payload below reads the city id back from it
        // rather than from the local object.
        TourModel.getInstance().setCurrentPrefferCity(setterPrefferdCity);
        // Blocks all touches on the activity window while the request runs. Only TourListResponse
        // clears this flag, and only when the activity is still attached.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        CommonPayload setterTourCategoriesPayload=new CommonPayload();
        setterTourCategoriesPayload.setApiname("getTourlist");
        setterTourCategoriesPayload.setToken(Pref.getInstance(getActivity()).getToken());
        Payload payload=new Payload();
        // The int id is turned into text by string concatenation. For example, 18867 becomes
        // "18867".
        payload.setCityId(""+TourModel.getInstance().getCurrentPrefferCity().getCityId());
        payload.setCategoryType("Holidays");

        setterTourCategoriesPayload.setPayload(payload);

        // The sub-agent fields are added only when the current white-label host is one of two
        // specific portal hosts. For any other host, the payload carries neither field.
        if(ModelWhiteLableAPIDetails.getInstance().getCurrentUrl().equalsIgnoreCase("www.agentportal.example")
                ||
                ModelWhiteLableAPIDetails.getInstance().getCurrentUrl().equalsIgnoreCase("concierge.tourportal.example"))
        {

            if(ModelWhiteLableAPIDetails.getInstance().getSetterWhiteLableAPIDetails().isSubagentTrue())
            {
                payload.setSubAgent(true);
                // The parent id is sent as text and comes from the logged-in user's details, so a
                // login must already be stored for sub-agent portals.
                payload.setParentId(""+ModelLoginDetails.getInstance().getSetterLoginDetails().getParentId());
            }
            else
            {
                payload.setSubAgent(false);
            }

        }

        Gson gson = new Gson();
        String spayload = gson.toJson(setterTourCategoriesPayload);
        Log.d("test", "url: " + url);
        // Runs asynchronously and returns at once. The result reaches TourListResponse, which
        // expects msg.obj to be the response text or null.
        new ThreadGetResponsePost(getActivity(),new TourListResponse(),url,spayload).execute();

    }

    /**
     * Inner, non-static handler, so it can reach the fragment's views and getActivity().
     */
    public class TourListResponse extends Handler{

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the user has left the screen is dropped.
            if (getActivity() == null)
                return;
            // Hides the progress bar and unblocks touches before the null check, so the screen is
            // released even when no response text arrived. In that case the list is left as it
            // was.
            progressBar.setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            String message = (String)msg.obj;
            if(message!=null) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // The response text is first parsed into a JSONObject and turned back into
                    // text. A malformed reply throws JSONException here, and setData is then never
                    // called.
                    SetterTourLists setterTourList = TourParser.getToursCache(jsonObject.toString());
                    // cheapest tours first
                    Collections.sort(setterTourList.getTourList(),
                            new Comparator<com.valrilio.goa.tourmodule.setters.TourList>() {
                        @Override
                        public int compare(com.valrilio.goa.tourmodule.setters.TourList firstTour,
                                com.valrilio.goa.tourmodule.setters.TourList secondTour) {
                            return firstTour.getFinalAdultAmount()
                                    .compareTo(secondTour.getFinalAdultAmount());
                        }
                    });
                    // Builds display objects of a different TourList type from the sorted parsed
                    // tours. Their order follows the sort above, and a tour whose fields fail to
                    // parse is skipped without stopping the loop.
                    ArrayList<TourList> listTourList = new ArrayList<>();
                    for(int i=0;i<setterTourList.getTourList().size();i++){
                        TourList tourList = new TourList();
                        com.valrilio.goa.tourmodule.setters.TourList tourListAct = setterTourList.getTourList().get(i);
                        try {
                            // Integer.parseInt and Double.parseDouble throw NumberFormatException
                            // on empty or non-numeric text, and such a tour is left out.
                            tourList.setCityTourTypeId(Integer.parseInt(tourListAct.getCityTourTypeId()));
                            tourList.setCityTourTypeName(tourListAct.getCityTourTypeName());
                            tourList.setCityTourID(Integer.parseInt(tourListAct.getCityTourID()));
                            tourList.setTourName(tourListAct.getTourName());
                            tourList.setDuration(tourListAct.getDuration());
                            tourList.setFinalAdultAmount(tourListAct.getFinalAdultAmount());
                            tourList.setFinalAdultAmountWithoutDiscount(tourListAct.getFinalAdultAmountWithoutDiscount());
                            tourList.setCouponCount(tourListAct.getCouponCount());
                            // Image paths that already start with "http" are kept as they are. Any
                            // other path is prefixed with the CDN path. In both cases each space
                            // becomes %20. For example, CDN path plus "beach view.jpg" gives CDN
                            // path plus "beach%20view.jpg".
                            if (tourListAct.getMainImage().startsWith("http")) {
                                tourList.setMainImage(tourListAct.getMainImage().replaceAll(" ", "%20"));
                            } else {
                                tourList.setMainImage((ModelWhiteLableAPIDetails.getInstance().getSetterWhiteLableAPIDetails().getCDN_Path()
                                        + tourListAct.getMainImage()).replaceAll(" ", "%20"));
                            }
                            tourList.setReviewCount(Integer.parseInt(tourListAct.getReviewCount()));
                            if (tourListAct.getIsPercentage().equalsIgnoreCase("1")) {
                                tourList.setIsPercentage(1.0);
                            } else {
                                tourList.setIsPercentage(0.0);
                            }
                            // An empty rating skips the parse, so the rating keeps whatever
                            // TourList holds by default. Non-numeric text throws and drops the
                            // tour.
                            if (!tourListAct.getRating().isEmpty())
                                tourList.setRating(Double.parseDouble(tourListAct.getRating()));
                            tourList.setType(tourListAct.getType());
                            tourList.setBookingCode(tourListAct.getBookingCode());
                            tourList.setDiscountName(tourListAct.getDiscountName());
                            tourList.setIsPercentage(Double.parseDouble(tourListAct.getIsPercentage()));
                            tourList.setIsDiscount(Double.parseDouble(tourListAct.getIsDiscount()));
                            tourList.setDiscountType(tourListAct.getDiscountType());
                            tourList.setDiscount(Double.parseDouble(tourListAct.getDiscount()));
                            listTourList.add(tourList);
                            // Passes the same list object each time, so the model always holds the
                            // list being filled, including tours added after this call.
                            TourModel.getInstance().setListTourList(listTourList);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // Called even when every tour was dropped or the reply had none, so the empty
                    // case shows the "no holiday" text.
                    setData(listTourList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Chooses between the list and the "no holiday" text by list size. A new adapter is made on
     * each call, replacing any earlier one.
     */
    private void setData(ArrayList<TourList> listTourList)
    {
        if(listTourList.size()>0) {
            txtNoHoliday.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            AdapterHomeTourList adapterHomeTourList=new AdapterHomeTourList(getActivity(),
                    listTourList);
            listView.setAdapter(adapterHomeTourList);
        }
        else
        {
            listView.setVisibility(View.GONE);
            txtNoHoliday.setVisibility(View.VISIBLE);
            // The font is applied only on the empty path, each time the empty text is shown.
            Fonts.getInstance().setTextViewFont(txtNoHoliday,3);
        }
    }
}
