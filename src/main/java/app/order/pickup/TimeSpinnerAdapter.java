/*
 * Renders a list of dates as spinner rows, each shown as a clock time, with a null entry shown as
 * the ASAP label; the closed spinner and its dropdown both use the same row builder.
 */
package app.order.pickup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zipscene.mobile.sns.R;

import app.db.migrations.DateFormats;

import java.util.List;

public class TimeSpinnerAdapter extends ArrayAdapter<java.util.Date> {

    public TimeSpinnerAdapter(Context context, int resource, List<java.util.Date> times) {
        super(context, resource, times);
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
            return createView(position);
        }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            return createView(position);
        }

    /**
     * Ignores any convertView and inflates a new row on every call, so rows are never recycled
     * between positions.
     */
    public View createView(int position){

        LayoutInflater inflator=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflator.inflate(R.layout.drabelio_spinner_item, null);
        TextView textView=view.findViewById(android.R.id.text1);

        java.util.Date time = this.getItem(position);
        // A null entry shows the ASAP string instead of a formatted time.
        if (time == null) {
            textView.setText(getContext().getString(R.string.orderTimeSelectorASAP));
        }
        else {
            // Under the usual pattern letters, h:mm a gives a 12-hour time with no leading zero on
            // the hour, e.g. 9:05 PM.
            textView.setText(DateFormats.forPattern("h:mm a").format(time));
        }
        return view;
    }
}
