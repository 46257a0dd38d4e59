package app.bank.caller.info.lookup.history.details.core.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.bank.caller.info.lookup.history.details.core.common.SmsInfo;

import java.util.ArrayList;

/**
 * List rows for SMS-banking templates: the title above the message.
 */
public class SmsAdapter extends ArrayAdapter<SmsInfo> {
    public SmsAdapter(Context context, ArrayList<SmsInfo> smsList) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, smsList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        SmsInfo info = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(info.title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(info.message);
        return row;
    }
}
