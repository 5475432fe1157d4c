/*
 * Shows one icon cell per drawable resource id in the given array, in array order. A recycled view
 * keeps its holder in the plain tag, and each bind also stores the shown id under a keyed tag,
 * which does not disturb the holder, so handlers can read the id back from the view.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.adapter;

import air.com.soljemczqei.adobe.pstouch.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BHIconAdapter extends BaseAdapter {

    /**
     * The array is kept, not copied, so its current length drives getCount.
     */
    int[] resIdArr;
    LayoutInflater inflater;
    Context mContext;

    public BHIconAdapter(Context context,int[] resIdArr){
        this.inflater = LayoutInflater.from(context);
        this.resIdArr = resIdArr;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return resIdArr.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the resource id itself, boxed, not a drawable.
        return resIdArr[i];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView =  inflater.inflate(R.layout.item_custom_bh_icon, null);
            holder.imgView = convertView.findViewById(R.id.wx_attach_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.imgView.setImageResource(resIdArr[position]);
        // remember the icon resource id on the item view
        convertView.setTag(R.id.bh_icon_tag_txt,resIdArr[position]);

        return convertView;
    }

    private class ViewHolder {
        ImageView imgView;

        private ViewHolder() {
        }
    }
}
