/*
 * Renders an invoice's status history as a vertical timeline in a RecyclerView, with each
 * InvoiceStatus's node type selecting the row kind: "1" gives a tracking row, "2" a divider, and
 * any other value an invoice-status row. The constructor scans the list once to record which
 * positions are submitted or signed, and binding reads those indexes to place the view-invoice
 * link and the fold checkbox. Phone numbers in status text become clickable spans that ask before
 * handing the number to the host, and text between "#*#" markers can be tapped to copy it. Folding
 * changes fields on the shared InvoiceStatus objects and then rebinds every row, so the next bind
 * reads the new state. Actions go to the host context through InvoiceActionListener.
 */
package com.sellabex.consumer.module.adapter.invoice;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellabex.consumer.R;
import com.sellabex.consumer.activity.mine.fp.ExpressActivity;
import com.sellabex.consumer.activity.mine.fp.KhBillDetailActivity;
import com.sellabex.consumer.bean.fp.InvoiceBean;
import com.sellabex.consumer.bean.fp.InvoiceStatus;
import com.sellabex.consumer.util.DensityUtils;
import com.sellabex.consumer.util.ViewInflater;
import com.sellabex.consumer.util.MessageUtils;
import com.sellabex.consumer.view.LineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Position-driven adapter: a row's look depends on its index (first, last, middle) and on its
 * neighbours, so any change to the list has to be followed by a full rebind.
 */
public class InvoiceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list, kept by reference; the fold handler writes isItemVisible and verticalLine
     * into these same objects.
     */
    private List<InvoiceStatus> statusList;
    private InvoiceBean invoice;
    /**
     * Null unless the context passed in implements InvoiceActionListener.
     */
    private InvoiceActionListener listener;

    /**
     * Positions whose status equals "已提交" exactly; the first of them gets the view-invoice link.
     */
    private List<Integer> submittedIndexes = new ArrayList<>();
    private List<Integer> hurryIndexes = new ArrayList<>();
    /**
     * Positions whose status contains "签收"; the row just above each one shows the fold checkbox.
     */
    private List<Integer> signedIndexes = new ArrayList<>();
    /**
     * Fold-checkbox label keyed by adapter position, so the label outlives view recycling; a
     * missing entry means the default "折叠物流".
     */
    private Map<Integer, String> foldStates = new HashMap<>();

    public InvoiceDetailAdapter(Context context, List<InvoiceStatus> statuses, InvoiceBean invoiceBean) {
        this.context = context;
        this.statusList = statuses;
        this.invoice = invoiceBean;

        // Single pass over the statuses, done once: the index lists are not rebuilt when the list
        // changes later. Example: statuses [X, "已签收", "已提交", "已提交重开发票"] give signedIndexes [1] and
        // submittedIndexes [2]; index 3 is left out because the submitted check uses equals, not
        // contains.
        for (int i = 0; i < statusList.size(); i++) {
            String nodeType = statusList.get(i).getNodeType();
            String status = statusList.get(i).getStatus();

            if (!TextUtils.isEmpty(nodeType) && nodeType.equals("2")) {
                hurryIndexes.add(i);
            }
            if (!TextUtils.isEmpty(status) && status.contains("签收")) {
                signedIndexes.add(i);
            }
            if (!TextUtils.isEmpty(status) && status.equals("已提交")) {
                submittedIndexes.add(i);
            }
        }

        // Binding the listener from the context means whoever creates the adapter with an Activity
        // that implements the interface gets hurry, call and offline callbacks with no other
        // setup.
        if (context instanceof InvoiceActionListener) {
            listener = (InvoiceActionListener) context;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Node type "0" maps to 0, "1" to 1 and "2" to 2; any other value falls through.
        if (statusList != null) {
            String nodeType = statusList.get(position).getNodeType();
            if (!TextUtils.isEmpty(nodeType) && nodeType.equals("0")) {
                return 0;
            }
            if (!TextUtils.isEmpty(nodeType) && nodeType.equals("1")) {
                return 1;
            }
            if (!TextUtils.isEmpty(nodeType) && nodeType.equals("2")) {
                return 2;
            }
        }
        // RecyclerView.Adapter's default returns 0, so a null, empty or unknown node type is bound
        // as an invoice-status row.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 inflates the invoice row and 1 the tracking row; every other type, in
        // practice 2, becomes a divider.
        if (viewType == 0) {
            View view = ViewInflater.inflate(R.layout.item_invoice_detail, parent, false);
            holder = new InvoiceViewHolder(view);
        } else if (viewType == 1) {
            View view = ViewInflater.inflate(R.layout.item_express_detail, parent, false);
            holder = new ExpressViewHolder(view);
        } else {
            // Divider rows carry no data, and onBindViewHolder does nothing for them because
            // neither instanceof branch matches.
            View view = ViewInflater.inflate(R.layout.divide_10, parent, false);
            holder = new DividerViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Read once here; the fold listener below closes over this object and changes its
        // verticalLine flag.
        final InvoiceStatus status = statusList.get(position);

        if (holder instanceof InvoiceViewHolder) {

            if (status != null) {
                // 时间数据处理
                if (!TextUtils.isEmpty(status.getOperationDate())) {
                    // The operation date is split on a space into date and time parts. The day
                    // label drops the first five characters of the date part, so "yyyy-MM-dd" is
                    // shown as "MM-dd".
                    String[] date = status.getOperationDate().split(" ");
                    if (date.length > 0) {
                        ((InvoiceViewHolder) holder).dayText.setText(date[0].substring(5, date[0].length()));
                    } else {
                        ((InvoiceViewHolder) holder).dayText.setText("");
                    }

                    if (date.length > 1) {
                        ((InvoiceViewHolder) holder).hourText.setText(date[1].substring(0, date[0].length() - 5));
                    } else {
                        ((InvoiceViewHolder) holder).hourText.setText("");
                    }
                } else {
                    ((InvoiceViewHolder) holder).dayText.setText("");
                    ((InvoiceViewHolder) holder).hourText.setText("");
                }

                // 设置状态文本
                ((InvoiceViewHolder) holder).statusText.setText(status.getStatus());

                // 处理下一个节点的类型
                String nextNodeType = null;
                // Only rows before the last look ahead, so the last row never sees a next
                // node type. A slanted connector (x 15dp to 28dp over 74dp) is drawn when the node
                // is a start node ("0") or the next row is an express row, unless the row was
                // switched to a straight line by unfolding. Otherwise the row is fixed at 74dp
                // with a vertical line at x 15dp.
                if (position < statusList.size() - 1) {
                    nextNodeType = statusList.get(position + 1).getNodeType();
                }

                // 绘制节点连线的逻辑
                if (((!TextUtils.isEmpty(status.getStartStopType()) && status.getStartStopType().equals("0")) ||
                        (!TextUtils.isEmpty(nextNodeType) && nextNodeType.equals("1"))) && !status.isVerticalLine()) {
                    ((InvoiceViewHolder) holder).line.setStartx(DensityUtils.dipToPx(context, 15.0F));
                    ((InvoiceViewHolder) holder).line.setStarty(0.0F);
                    ((InvoiceViewHolder) holder).line.setEndx(DensityUtils.dipToPx(context, 28.0F));
                    ((InvoiceViewHolder) holder).line.setEndy(DensityUtils.dipToPx(context, 74.0F));
                    ((InvoiceViewHolder) holder).line.invalidate();
                } else {
                    ((InvoiceViewHolder) holder).mainLayout.setLayoutParams(
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(context, 74.0F)));
                    ((InvoiceViewHolder) holder).line.setStartx(DensityUtils.dipToPx(context, 15.0F));
                    ((InvoiceViewHolder) holder).line.setStarty(0.0F);
                    ((InvoiceViewHolder) holder).line.setEndx(DensityUtils.dipToPx(context, 15.0F));
                    ((InvoiceViewHolder) holder).line.setEndy(DensityUtils.dipToPx(context, 74.0F));
                    ((InvoiceViewHolder) holder).line.invalidate();
                }

                ((InvoiceViewHolder) holder).lookInvoiceText.setVisibility(View.GONE);
                ((InvoiceViewHolder) holder).expressCheckBox.setVisibility(View.GONE);

                // 快递相关点击按钮设置
                if ("请寄送发票".equals(status.getStatus()) && position == 0) {
                    ((InvoiceViewHolder) holder).expressText.setVisibility(View.VISIBLE);
                    ((InvoiceViewHolder) holder).offlineText.setVisibility(View.VISIBLE);
                } else {
                    ((InvoiceViewHolder) holder).expressText.setVisibility(View.GONE);
                    ((InvoiceViewHolder) holder).offlineText.setVisibility(View.GONE);
                }

                // 第一个节点状态处理
                if (position == 0) {
                    ((InvoiceViewHolder) holder).line.setVisibility(View.VISIBLE);
                    // At position 0 this is the same object as status; the branches below pick
                    // colours and the icon from its status text.
                    InvoiceStatus firstNode = statusList.get(0);
                    ((InvoiceViewHolder) holder).nodeIcon.setImageResource(R.mipmap.icon_course_h);
                    
                    // Defaults for the newest row: orange status text, gray date and description,
                    // highlighted icon. The status branches that follow override these.
                    applyGrayColor(((InvoiceViewHolder) holder).dayText);
                    applyGrayColor(((InvoiceViewHolder) holder).hourText);
                    applyOrangeColor(((InvoiceViewHolder) holder).statusText);
                    applyGrayColor(((InvoiceViewHolder) holder).descText);

                    if (!TextUtils.isEmpty(firstNode.getStatus())) {
                        String firstStatus = firstNode.getStatus();
                        // These three in-progress statuses show the hurry button, and none of the
                        // later branches do.
                        if (firstStatus.equals("开票中") || firstStatus.equals("对方确认中") || firstStatus.equals("邦邦确认中")) {
                            ((InvoiceViewHolder) holder).hurryText.setVisibility(View.VISIBLE);
                            // The two waiting-for-confirmation statuses keep the hurry button but
                            // switch back from the highlighted icon to the plain one.
                            if (firstStatus.equals("对方确认中") || firstStatus.equals("邦邦确认中")) {
                                ((InvoiceViewHolder) holder).nodeIcon.setImageResource(R.mipmap.icon_course_n);
                            }
                        } else if (firstStatus.equals("已完结")) {
                            ((InvoiceViewHolder) holder).nodeIcon.setImageResource(R.mipmap.icon_course_finish);
                            // A finished invoice turns every text on the first row green and uses
                            // the finish icon.
                            applyGreenColor(((InvoiceViewHolder) holder).dayText);
                            applyGreenColor(((InvoiceViewHolder) holder).hourText);
                            applyGreenColor(((InvoiceViewHolder) holder).statusText);
                            applyGreenColor(((InvoiceViewHolder) holder).descText);
                            ((InvoiceViewHolder) holder).hurryText.setVisibility(View.GONE);
                        } else if (firstStatus.equals("已撤销") || firstStatus.equals("已撤回申请")) {
                            ((InvoiceViewHolder) holder).hurryText.setVisibility(View.GONE);
                            ((InvoiceViewHolder) holder).nodeIcon.setImageResource(R.mipmap.icon_course_n);
                            // Cancelled or withdrawn requests repaint the orange status text gray,
                            // so the row reads as inactive.
                            applyGrayColor(((InvoiceViewHolder) holder).dayText);
                            applyGrayColor(((InvoiceViewHolder) holder).hourText);
                            applyGrayColor(((InvoiceViewHolder) holder).statusText);
                            applyGrayColor(((InvoiceViewHolder) holder).descText);
                        } else if (firstStatus.contains("已拒绝重开申请") || firstStatus.contains("已拒绝验收")) {
                            ((InvoiceViewHolder) holder).hurryText.setVisibility(View.GONE);
                            ((InvoiceViewHolder) holder).nodeIcon.setImageResource(R.mipmap.icon_course_error);
                            // Rejections use the error icon and red date, time and status; the
                            // description turns red only for the acceptance rejection, and for a
                            // reissue rejection it stays gray.
                            applyRedColor(((InvoiceViewHolder) holder).dayText);
                            applyRedColor(((InvoiceViewHolder) holder).hourText);
                            applyRedColor(((InvoiceViewHolder) holder).statusText);
                            // contains rather than equals, so longer status strings that include
                            // this phrase match too.
                            if (firstStatus.contains("已拒绝验收")) {
                                applyRedColor(((InvoiceViewHolder) holder).descText);
                            }
                        } else {
                            ((InvoiceViewHolder) holder).hurryText.setVisibility(View.GONE);
                        }
                    }
                } else if (position == statusList.size() - 1) {
                    ((InvoiceViewHolder) holder).nodeIcon.setImageResource(R.mipmap.icon_course_n);
                    ((InvoiceViewHolder) holder).line.setVisibility(View.GONE);
                    // The oldest row has nothing below it, so its connector line is hidden and
                    // everything is gray.
                    applyGrayColor(((InvoiceViewHolder) holder).dayText);
                    applyGrayColor(((InvoiceViewHolder) holder).hourText);
                    applyGrayColor(((InvoiceViewHolder) holder).statusText);
                    applyGrayColor(((InvoiceViewHolder) holder).descText);
                    ((InvoiceViewHolder) holder).hurryText.setVisibility(View.GONE);
                } else {
                    ((InvoiceViewHolder) holder).nodeIcon.setImageResource(R.mipmap.icon_course_n);
                    ((InvoiceViewHolder) holder).line.setVisibility(View.VISIBLE);
                    // Middle rows all get the plain icon, gray text and a visible connector,
                    // whatever their status.
                    applyGrayColor(((InvoiceViewHolder) holder).dayText);
                    applyGrayColor(((InvoiceViewHolder) holder).hourText);
                    applyGrayColor(((InvoiceViewHolder) holder).statusText);
                    applyGrayColor(((InvoiceViewHolder) holder).descText);
                    ((InvoiceViewHolder) holder).hurryText.setVisibility(View.GONE);
                }

                // 处理状态描述文字，包装电话链接
                if (!TextUtils.isEmpty(status.getStatusDesc())) {
                    // Builds the description with two kinds of tappable spans: phone numbers that
                    // open a call dialog, and a "#*#"-delimited tracking number that copies to the
                    // clipboard.
                    final String desc = status.getStatusDesc();
                    if (!TextUtils.isEmpty(desc)) {
                        // Matches a landline written as 0 plus two or three digits, a hyphen and
                        // seven or eight digits, or an 11-digit mobile number that starts with 1
                        // followed by 3, 5, 8 or 4. Example: "021-1234567" or an 11-digit "13…"
                        // number.
                        Pattern pattern = Pattern.compile("((0\\d{2,3}-\\d{7,8})|(1[3584]\\d{9}))");
                        // Matching runs on the displayed text, where each three-character "#*#"
                        // marker is shrunk to one space, so every offset below refers to the
                        // display string, not to desc.
                        Matcher matcher = pattern.matcher(desc.replace("#*#", " "));
                        // Every span is attached to this display copy, which is what descText
                        // shows.
                        SpannableString spannableString = new SpannableString(desc.replace("#*#", " "));
                        // Start offset mapped to the number found there; LinkedHashMap keeps the
                        // spans in match order.
                        final Map<Integer, String> maps = new LinkedHashMap<>();
                        int i = 0;
                        while (matcher.find()) {
                            String msg = matcher.group(0);
                            // Searching from the end of the previous hit gives this match's own
                            // start and not an earlier copy of the same number.
                            int start = desc.replace("#*#", " ").indexOf(msg, i);
                            maps.put(start, msg);
                            // Moves the search point past this number, so the next identical
                            // number resolves to its own offset.
                            i = start + msg.length();
                        }
                        
                        for (Map.Entry<Integer, String> entry : maps.entrySet()) {
                            final int start = entry.getKey();
                            String msg = entry.getValue();
                            // Offsets were measured in the displayed text. This check keeps each
                            // span inside that text; setSpan would throw otherwise.
                            if (desc.replace("#*#", " ").length() >= (start + msg.length())) {
                                // Blue text with no underline marks the number as tappable;
                                // clicking it opens a confirmation dialog and does not dial at
                                // once.
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(ContextCompat.getColor(context, R.color.blue2));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        // The dialog title is the number that was tapped, looked
                                        // up by its start offset in the captured map.
                                        builder.setTitle(maps.get(start));
                                        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // The number is handed to the host, which does the
                                                // actual call.
                                                listener.onPhoneCall(maps.get(start));
                                            }
                                        });
                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.show();
                                    }
                                }, start, start + msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        
                        // "#*#" 包裹的快递单号可点击复制
                        if (status.getStatusDesc().contains("#*#")) {
                            // Both indexes are in the raw desc, where each marker is three
                            // characters long.
                            final int startIndex = status.getStatusDesc().indexOf("#*#");
                            int endIndex = status.getStatusDesc().lastIndexOf("#*#");
                            // Needs at least two markers; with a single marker the first and last
                            // index are the same and no copy span is added.
                            if (endIndex > startIndex) {
                                final int copyEnd = endIndex;
                                // Turns the raw index into a display index. With exactly two
                                // markers, only the first marker lies before the second and it
                                // shrank by two characters. Example: raw "单号#*#SF123#*#" has
                                // markers at 2 and 10; the display text is "单号 SF123 ", and the
                                // span [2, 8) covers " SF123".
                                endIndex -= 2;
                                // Gives the tracking number the same blue, non-underlined style as
                                // the phone links.
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(ContextCompat.getColor(context, R.color.blue2));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Copies from the raw text between the markers, leaving
                                        // both markers out; in the example above that is
                                        // substring(5, 10), "SF123".
                                        cmb.setText(desc.substring(startIndex + 3, copyEnd));
                                        MessageUtils.showToast(context, "快递单号复制成功");
                                    }
                                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        
                        ((InvoiceViewHolder) holder).descText.setMovementMethod(LinkMovementMethod.getInstance());
                        ((InvoiceViewHolder) holder).descText.setText(spannableString);
                    }
                } else {
                    ((InvoiceViewHolder) holder).descText.setText("");
                }

                // 查看发票按钮显示逻辑
                if (submittedIndexes.size() > 0) {
                    // When any row equals "已提交", only the first such row shows the view-invoice
                    // link. Otherwise it goes on the last, oldest row.
                    if (position == submittedIndexes.get(0)) {
                        ((InvoiceViewHolder) holder).lookInvoiceText.setVisibility(View.VISIBLE);
                    } else {
                        ((InvoiceViewHolder) holder).lookInvoiceText.setVisibility(View.GONE);
                    }
                } else {
                    if (position == statusList.size() - 1) {
                        ((InvoiceViewHolder) holder).lookInvoiceText.setVisibility(View.VISIBLE);
                    } else {
                        ((InvoiceViewHolder) holder).lookInvoiceText.setVisibility(View.GONE);
                    }
                }

                // 单个状态情况处理
                if (statusList.size() == 1) {
                    ((InvoiceViewHolder) holder).nodeIcon.setImageResource(R.mipmap.icon_course_h);
                    ((InvoiceViewHolder) holder).line.setVisibility(View.GONE);
                }

                // Shows the fold checkbox on the row directly above a signed row. Example:
                // signedIndexes [3] shows it at position 2. The contains check uses autoboxing, so
                // position + 1 is compared as an Integer value.
                if (signedIndexes.size() > 0 && signedIndexes.contains(position + 1)) {
                    ((InvoiceViewHolder) holder).expressCheckBox.setVisibility(View.VISIBLE);
                }

                // Submitted rows, including the reissue variant, hide their connector line. This
                // runs after the first/last/middle branches, so it overrides them.
                if (!TextUtils.isEmpty(status.getStatus()) &&
                        (status.getStatus().equals("已提交") || status.getStatus().equals("已提交重开发票"))) {
                    ((InvoiceViewHolder) holder).line.setVisibility(View.GONE);
                }
            }

            // 加急按钮点击
            ((InvoiceViewHolder) holder).hurryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebound on every bind, whether or not the hurry button is visible; the
                    // request goes to the host.
                    listener.onHurryRequested();
                }
            });

            // 可见性处理
            if (!TextUtils.isEmpty(statusList.get(position).getIsItemVisible()) &&
                    statusList.get(position).getIsItemVisible().equals("1")) {
                ((InvoiceViewHolder) holder).mainLayout.setVisibility(View.VISIBLE);
            } else {
                ((InvoiceViewHolder) holder).mainLayout.setVisibility(View.VISIBLE);
            }

            // 折叠物流处理
            ((InvoiceViewHolder) holder).expressCheckBox.setTag(position);
            // Recycled holders bring along the last row's label, so it is always reset from
            // foldStates for this position.
            if (!TextUtils.isEmpty(foldStates.get(position))) {
                ((InvoiceViewHolder) holder).expressCheckBox.setText(foldStates.get(position));
            } else {
                ((InvoiceViewHolder) holder).expressCheckBox.setText("折叠物流");
            }

            // The checked state follows the label: "折叠物流" means the tracking rows are shown and
            // the box is unchecked, and any other label means they are folded and it is checked.
            String foldText = ((InvoiceViewHolder) holder).expressCheckBox.getText().toString().trim();
            if (!TextUtils.isEmpty(foldText) && foldText.equals("折叠物流")) {
                ((InvoiceViewHolder) holder).expressCheckBox.setChecked(false);
            } else {
                ((InvoiceViewHolder) holder).expressCheckBox.setChecked(true);
            }

            ((InvoiceViewHolder) holder).expressCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A recycled holder still holds the previous listener when setChecked runs
                    // above, so only a user's press counts; programmatic changes during binding
                    // are ignored.
                    if (buttonView.isPressed()) {
                        // The tag is the position written during this bind, so it always names the
                        // row whose box was tapped.
                        int tag = (int) ((InvoiceViewHolder) holder).expressCheckBox.getTag();
                        String text = ((InvoiceViewHolder) holder).expressCheckBox.getText().toString().trim();
                        
                        // Folding: the label becomes "显示物流" and the tracking rows that follow are
                        // marked "1", which the tracking-row bind turns into GONE.
                        if (!TextUtils.isEmpty(text) && text.equals("折叠物流")) {
                            foldStates.put(tag, "显示物流");
                            // Walks down from the row below, marking only node type "1" rows and
                            // stopping at the next invoice node "0". Dividers ("2") are passed
                            // without change. Example: types [0, 1, 1, 2, 0] folded at 0 mark
                            // positions 1 and 2 and stop at 4.
                            for (int i = position + 1; i < statusList.size(); i++) {
                                if (statusList.get(i).getNodeType().equals("1")) {
                                    statusList.get(i).setIsItemVisible("1");
                                }
                                if (statusList.get(i).getNodeType().equals("0")) {
                                    break;
                                }
                            }
                            // Switches this row to the straight vertical connector, since the
                            // tracking rows it pointed at are now hidden.
                            status.setVerticalLine(true);
                            // Many rows change at once, so the whole list is rebound and each row
                            // rereads its isItemVisible and verticalLine.
                            notifyDataSetChanged();
                        } else {
                            // Unfolding restores the label and the slanted connector and marks the
                            // same span of tracking rows "0" so they show again.
                            foldStates.put(tag, "折叠物流");
                            status.setVerticalLine(false);
                            for (int i = position + 1; i < statusList.size(); i++) {
                                if (statusList.get(i).getNodeType().equals("1")) {
                                    statusList.get(i).setIsItemVisible("0");
                                }
                                if (statusList.get(i).getNodeType().equals("0")) {
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            // 查询申票详情
            ((InvoiceViewHolder) holder).lookInvoiceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the invoice detail screen with the whole InvoiceBean passed as the
                    // serializable extra "invoice".
                    Intent intent = new Intent(context, KhBillDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("invoice", invoice);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            // 发送物流
            ((InvoiceViewHolder) holder).expressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the shipping screen for this invoice number with request code 102;
                    // this requires the adapter's context to be an Activity, and the host handles
                    // the result.
                    Intent intent = new Intent(context, ExpressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("invoiceNo", invoice.getInvoiceNo());
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent, 102);
                }
            });

            // 选择线下取送
            ((InvoiceViewHolder) holder).offlineText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation before choosing offline delivery; the choice itself goes to the
                    // host.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("确认选择线下取送的方式吗?");
                    builder.setMessage("如果选择线下取送, 请您与对方沟通取送方式确认取送地址等信息。");
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Only the confirm button reaches the listener; cancel simply closes
                            // the dialog.
                            requestOfflineDelivery();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

        } else if (holder instanceof ExpressViewHolder) {
            // For express rows isItemVisible "1" hides the row (set by folding), and any other
            // value shows it. Time fields are cleared when the data lacks them.
            if (status != null) {
                // 处理时间
                if (!TextUtils.isEmpty(status.getOperationDate())) {
                    // Same date split as the invoice row; for "yyyy-MM-dd" the day label shows
                    // "MM-dd".
                    String[] date = status.getOperationDate().split(" ");
                    if (date.length > 0) {
                        ((ExpressViewHolder) holder).dayText.setText(date[0].substring(5, date[0].length()));
                    }
                    if (date.length > 1) {
                        ((ExpressViewHolder) holder).hourText.setText(date[1].substring(0, date[0].length() - 5));
                    } else {
                        ((ExpressViewHolder) holder).hourText.setText("");
                    }
                } else {
                    ((ExpressViewHolder) holder).dayText.setText("");
                    ((ExpressViewHolder) holder).hourText.setText("");
                }

                // 处理手机号链接
                String str = status.getStatus();
                if (!TextUtils.isEmpty(str)) {
                    // Matches 11-digit mobile numbers that begin 13, 14, 17 or 18 with any third
                    // digit, or 15 with a third digit other than 4, followed by eight more digits.
                    Pattern pattern = Pattern.compile("((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}");
                    Matcher matcher = pattern.matcher(str);
                    SpannableString spannableString = new SpannableString(str);
                    final Map<Integer, String> maps = new LinkedHashMap<>();
                    int i = 0;
                    while (matcher.find()) {
                        String msg = matcher.group(0);
                        // Searches from the end of the previous hit, so repeated numbers get
                        // separate offsets.
                        int start = str.indexOf(msg, i);
                        maps.put(start, msg);
                        i = start + msg.length();
                    }
                    
                    for (Map.Entry<Integer, String> entry : maps.entrySet()) {
                        final int start = entry.getKey();
                        // The span length is fixed at 11, which fits every match because the
                        // pattern accepts only 11-digit numbers.
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ContextCompat.getColor(context, R.color.blue2));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                // Same call flow as the description links: confirm in a dialog
                                // titled with the number, then pass it to onPhoneCall.
                                builder.setTitle(maps.get(start));
                                builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        listener.onPhoneCall(maps.get(start));
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }, start, start + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    
                    ((ExpressViewHolder) holder).statusText.setMovementMethod(LinkMovementMethod.getInstance());
                    ((ExpressViewHolder) holder).statusText.setText(spannableString);
                } else {
                    ((ExpressViewHolder) holder).statusText.setText("");
                }

                // 处理线条
                if (status.getStartStopType() != null && status.getStartStopType().equals("1")) {
                    ((ExpressViewHolder) holder).line.setStartx(DensityUtils.dipToPx(context, 15.0F));
                    ((ExpressViewHolder) holder).line.setStarty(0.0F);
                    ((ExpressViewHolder) holder).line.setEndx(0.0F);
                    ((ExpressViewHolder) holder).line.setEndy(DensityUtils.dipToPx(context, 70.0F));
                    ((ExpressViewHolder) holder).line.invalidate();
                } else {
                    ((ExpressViewHolder) holder).mainLayout.setLayoutParams(
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(context, 54.0F)));
                    ((ExpressViewHolder) holder).line.setStartx(DensityUtils.dipToPx(context, 15.0F));
                    ((ExpressViewHolder) holder).line.setStarty(0.0F);
                    ((ExpressViewHolder) holder).line.setEndx(DensityUtils.dipToPx(context, 15.0F));
                    ((ExpressViewHolder) holder).line.setEndy(DensityUtils.dipToPx(context, 54.0F));
                    ((ExpressViewHolder) holder).line.invalidate();
                }

                // 可见性处理
                if (!TextUtils.isEmpty(statusList.get(position).getIsItemVisible()) &&
                        statusList.get(position).getIsItemVisible().equals("1")) {
                    ((ExpressViewHolder) holder).mainLayout.setVisibility(View.GONE);
                } else {
                    ((ExpressViewHolder) holder).mainLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Runs only after the offline dialog is confirmed; it forwards the choice to the host
     * listener.
     */
    private void requestOfflineDelivery() {
        listener.onOfflineSelected();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return statusList == null ? 0 : statusList.size();
    }

    /**
     * Holds the views of an invoice-status row; binding writes every one of them each time,
     * because holders are reused across positions.
     */
    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView dayText;
        private TextView hourText;
        private TextView statusText;
        private TextView descText;
        /**
         * Custom connector whose start and end points are set in pixels from dp values during
         * bind, and redrawn with invalidate.
         */
        private LineView line;
        private ImageView nodeIcon;
        private TextView hurryText;
        private TextView lookInvoiceText;
        /**
         * Outer row layout; binding may replace its layout params with a fixed 74dp height.
         */
        private RelativeLayout mainLayout;
        private CheckBox expressCheckBox;
        private TextView offlineText;
        private TextView expressText;

        public InvoiceViewHolder(View view) {
            super(view);
            hurryText = (TextView) view.findViewById(R.id.item_invoice_detail_tv_hurry);
            dayText = (TextView) view.findViewById(R.id.item_invoice_detail_tv_day);
            hourText = (TextView) view.findViewById(R.id.item_invoice_detail_tv_hour);
            statusText = (TextView) view.findViewById(R.id.item_invoice_detail_tv_status);
            descText = (TextView) view.findViewById(R.id.item_invoice_detail_tv_des);
            nodeIcon = (ImageView) view.findViewById(R.id.item_invoice_detail_iv_node);
            mainLayout = (RelativeLayout) view.findViewById(R.id.item_invoice_detail_rl_main);
            line = (LineView) view.findViewById(R.id.item_invoice_detail_line);
            lookInvoiceText = (TextView) view.findViewById(R.id.item_invoice_detail_tv_look_fp);
            offlineText = (TextView) view.findViewById(R.id.item_invoice_detail_tv_exp_offline);
            expressText = (TextView) view.findViewById(R.id.item_invoice_detail_tv_exp);
            expressCheckBox = (CheckBox) view.findViewById(R.id.item_invoice_detail_cb_express);
        }
    }

    /**
     * Holds the views of a tracking row; its mainLayout is what folding hides.
     */
    class ExpressViewHolder extends RecyclerView.ViewHolder {
        private TextView dayText;
        private TextView hourText;
        private TextView statusText;
        private LineView line;
        private ImageView nodeIcon;
        private RelativeLayout mainLayout;
        private LinearLayout lineContainer;

        public ExpressViewHolder(View view) {
            super(view);
            dayText = (TextView) view.findViewById(R.id.item_express_detail_tv_day);
            hourText = (TextView) view.findViewById(R.id.item_express_detail_tv_hour);
            statusText = (TextView) view.findViewById(R.id.item_express_detail_tv_status);
            nodeIcon = (ImageView) view.findViewById(R.id.item_express_detail_iv_node);
            mainLayout = (RelativeLayout) view.findViewById(R.id.item_express_detail_rl_main);
            line = (LineView) view.findViewById(R.id.item_express_detail_line);
            lineContainer = (LinearLayout) view.findViewById(R.id.item_express_detail_rl_line);
        }
    }

    /**
     * Empty holder for divider rows; no binding touches it.
     */
    class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Colour helpers that skip a null view; gray is used for inactive rows and for the secondary
     * text on the first row.
     */
    private void applyGrayColor(TextView textView) {
        if (textView != null) textView.setTextColor(ContextCompat.getColor(context, R.color.font_9));
    }

    /**
     * Orange marks the status text of the newest row by default.
     */
    private void applyOrangeColor(TextView textView) {
        if (textView != null) textView.setTextColor(ContextCompat.getColor(context, R.color.orange));
    }

    /**
     * Green marks a finished invoice on the first row.
     */
    private void applyGreenColor(TextView textView) {
        if (textView != null) textView.setTextColor(ContextCompat.getColor(context, R.color.green_main));
    }

    /**
     * The main_color resource is used for rejection states on the first row.
     */
    private void applyRedColor(TextView textView) {
        if (textView != null) textView.setTextColor(ContextCompat.getColor(context, R.color.main_color));
    }

    /**
     * Implemented by the host Activity, which the constructor detects, to receive hurry requests,
     * phone numbers to call and the offline-delivery choice.
     */
    public interface InvoiceActionListener {
        void onHurryRequested();
        void onPhoneCall(String phoneNumber);
        void onOfflineSelected();
    }
}
