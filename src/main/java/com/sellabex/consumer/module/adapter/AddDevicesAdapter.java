/*
 * Shows an editable list of device rows (brand, type, number) followed by one footer row, and
 * keeps three parallel string lists in step with what the user types. getItemViewType picks the
 * row kind from the size of brands, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either fills a device row through bindDevice or wires the footer click to the
 * ItemListener. Each field gets its own TextWatcher from createWatcher, which writes edits back
 * into the list at that row's index. The delete button removes that index from all three lists and
 * then refreshes the whole list. The lists are held by reference, so the caller sees every edit.
 */
package com.sellabex.consumer.module.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.baselib.util.ViewUtils;
import com.telvavio.baselib.view.adapter.listener.ItemListener;
import com.sellabex.consumer.R;
import com.sellabex.consumer.view.rv.ButterKnifeHolder;

import java.util.ArrayList;

public class AddDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row-kind codes: the device code is 0x0a (10), and the footer code works out to 10 * 10 + 10
     * = 110. They only need to differ, and as constant fields they can serve as switch labels.
     */
    private final int deviceViewType = 0x0a;
    private final int footViewType = deviceViewType * 10 + 10;
    /**
     * Parallel lists indexed by device row: entry i of each fills the three fields of row i. All
     * three must stay the same length as brands, which alone decides the row count.
     */
    private ArrayList<String> brands, types, numbers;
    private ItemListener listener;

    public AddDevicesAdapter(ArrayList<String> brands, ArrayList<String> types, ArrayList<String> numbers) {
        this.brands = brands;
        this.types = types;
        this.numbers = numbers;
    }

    /**
     * The listener is optional; footer clicks are ignored while it is null.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only the two codes from getItemViewType reach here; any other code would return a null
        // holder.
        switch (viewType) {
            case deviceViewType:
                viewHolder = new AddDevicesHolder(ViewUtils.inflateView(parent, R.layout.item_add_devices_layout));
                break;
            case footViewType:
                viewHolder = new FootHolder(ViewUtils.inflateView(parent, R.layout.foot_save_layout));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case deviceViewType:
                bindDevice(viewHolder, position);
                break;
            case footViewType:
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick("");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Fills a recycled device row with the values at position and attaches fresh watchers for that
     * index. The old watchers are kept in each EditText's tag. They must come off before setText,
     * or the new text would fire them and overwrite the entries of the row this holder showed
     * before.
     */
    private void bindDevice(RecyclerView.ViewHolder viewHolder, final int position) {
        final AddDevicesHolder holder = (AddDevicesHolder) viewHolder;
        if (holder.numEd.getTag() instanceof TextWatcher) {
            holder.numEd.removeTextChangedListener((TextWatcher) holder.numEd.getTag());
        }
        if (holder.typeEd.getTag() instanceof TextWatcher) {
            holder.typeEd.removeTextChangedListener((TextWatcher) holder.typeEd.getTag());
        }
        if (holder.brandEd.getTag() instanceof TextWatcher) {
            holder.brandEd.removeTextChangedListener((TextWatcher) holder.brandEd.getTag());
        }
        // The text is set while no watcher is attached, so loading the row does not write back
        // into the lists.
        holder.numEd.setText(numbers.get(position));
        holder.brandEd.setText(brands.get(position));
        holder.typeEd.setText(types.get(position));
        // Field codes 0, 1 and 2 select brands, types and numbers. Each watcher is also stored as
        // its view's tag so the next bind can find and remove it.
        TextWatcher brandWatcher = createWatcher(0, position);
        holder.brandEd.addTextChangedListener(brandWatcher);
        holder.brandEd.setTag(brandWatcher);
        TextWatcher typeWatcher = createWatcher(1, position);
        holder.typeEd.addTextChangedListener(typeWatcher);
        holder.typeEd.setTag(typeWatcher);
        TextWatcher numberWatcher = createWatcher(2, position);
        holder.numEd.addTextChangedListener(numberWatcher);
        holder.numEd.setTag(numberWatcher);
        holder.delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the same index from all three lists keeps them aligned. The full
                // refresh then rebinds every visible row, giving each watcher and delete click its
                // new index. Example: deleting row 1 of 3 devices leaves 2, and the footer moves
                // from position 3 to position 2.
                removeItem(position);
                notifyDataSetChanged();
            }
        });
    }

    private void removeItem(int position) {
        brands.remove(position);
        types.remove(position);
        numbers.remove(position);
    }

    /**
     * Builds a watcher that writes only once the edit is complete. The position is fixed when the
     * watcher is created, which is why bindDevice replaces the watchers on every bind. A field
     * code other than 0, 1 or 2 gives a watcher that writes nothing.
     */
    private TextWatcher createWatcher(final int field, final int position) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the typed text at this row's index in place of the old entry.
                switch (field) {
                    case 0:
                        brands.set(position, s.toString());
                        break;
                    case 1:
                        types.set(position, s.toString());
                        break;
                    case 2:
                        numbers.set(position, s.toString());
                        break;
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // There is one row per brand plus the footer. For example, 3 brands give 4 rows, with the
        // footer at position 3; with empty lists only the footer shows.
        return brands.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == brands.size()) {
            return footViewType;
        }
        return deviceViewType;
    }

    class AddDevicesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.brand_ed)
        EditText brandEd;
        @BindView(R.id.type_ed)
        EditText typeEd;
        @BindView(R.id.num_ed)
        EditText numEd;
        @BindView(R.id.del_tv)
        TextView delTv;

        public AddDevicesHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to the row's views at construction, so bindDevice can use
            // them straight away.
            ButterKnife.bind(this, itemView);
        }
    }

    class FootHolder extends ButterKnifeHolder {

        public FootHolder(View itemView) {
            super(itemView);
        }
    }
}
