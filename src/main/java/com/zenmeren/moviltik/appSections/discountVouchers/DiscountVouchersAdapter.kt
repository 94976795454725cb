/*
 * A RecyclerView adapter that lists discount vouchers and then one blank footer row, and lets the
 * user act on each voucher. populateAdapter fills the list, and bind shapes each row from the
 * adapter-wide discountVoucherType. A row's button either calls onItemButtonClickListener or, in
 * redeeming mode without that listener, toggles the row's entry in selectedItems. Selection is
 * kept by adapter position and read back through getSelectedItemsCodes. Set the mode and listeners
 * before rows are bound, because bind reads them at bind time.
 */
package com.zenmeren.moviltik.appSections.discountVouchers

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.commons.utils.DimensionUtils
import com.zenmeren.moviltik.MoviltikApplication
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.model.IDiscountVoucher
import com.zenmeren.moviltik.model.UserDiscountVoucher
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale

class DiscountVouchersAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    private val VIEW_TYPE_VOUCHER_ITEM = 1
    private val VIEW_TYPE_FOOTER_ITEM = 2


    /**
     * Created once per adapter, using the application's current language as its locale.
     */
    private val END_DATE_FORMATT = SimpleDateFormat("dd/MM/yyyy", Locale(MoviltikApplication.getCurrent().language))
    /**
     * Keyed by adapter position, not by voucher, and holds only true values. populateAdapter
     * leaves it as it is; only clearSelectedItems empties it.
     */
    private val selectedItems = SparseArray<Boolean>()
    private val vouchersList = ArrayList<IDiscountVoucher>()


    var discountVoucherType: DiscountVoucherType = DiscountVoucherType.FOR_REDEEMING

    /**
     * Checked with isInitialized in bind. When it is set, it takes over the button in every mode,
     * and redeeming rows are then never selected by tapping.
     */
    lateinit var onItemButtonClickListener : (IDiscountVoucher) -> Unit
    lateinit var onNumSelectedItemsChanged : (Int) -> Unit


    /**
     * Replaces the whole list and redraws every row. Existing selections stay on their positions.
     */
    fun populateAdapter(newItems: ArrayList<out IDiscountVoucher>?) {
        vouchersList.clear()
        vouchersList.addAll(newItems as Collection<IDiscountVoucher>)
        notifyDataSetChanged()
    }


    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class VoucherViewItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        private var imgPercentage: View       = itemView.findViewById(R.id.fl_discount_voucher)
        private var tvNumCoupons: TextView    = itemView.findViewById(R.id.tv_discount_voucher_num_coupons)
        private var tvVouchersOf: TextView    = itemView.findViewById(R.id.tv_discount_voucher_vouchers_of)
        private var tvVoucherAmount: TextView = itemView.findViewById(R.id.tv_discount_voucher_amount)
        private var tvVoucherEndDate: TextView= itemView.findViewById(R.id.tv_discount_voucher_item_end_date)
        private var tvShopName: TextView      = itemView.findViewById(R.id.tv_discount_voucher_item_shop_name)
        private var tvButtonAction: TextView  = itemView.findViewById(R.id.tv_discount_voucher_redeem_discount)

        fun bind(discount: IDiscountVoucher, pos: Int) {

            when (discountVoucherType) {

                // NONE only hides the button. The other views keep whatever a previous bind on
                // this recycled holder set.
                DiscountVoucherType.NONE -> if(tvButtonAction.visibility == View.VISIBLE) tvButtonAction.visibility = View.GONE

                DiscountVoucherType.FOR_REDEEMING -> {
                    imgPercentage.visibility = View.GONE
                    tvButtonAction.visibility = View.VISIBLE
                }

                DiscountVoucherType.FOR_BUYING -> {
                    tvButtonAction.background  = ContextCompat.getDrawable(context, R.drawable.bg_button_green_filled)
                    val buyString = I18nUtils.getTranslatedResource(R.string.TR_COMPRAR_VALE_POR_PLACEHOLDER)!!.format(discount.getPriceForBuyFormatted())
                    tvButtonAction.text = buyString
                    tvButtonAction.setTextColor(ContextCompat.getColor(context, R.color.white_fff))
                    tvButtonAction.visibility = View.VISIBLE
                }

                DiscountVoucherType.FOR_SENDING -> {
                    tvButtonAction.text = I18nUtils.getTranslatedResource(R.string.TR_ENVIAR_VALE)
                    tvButtonAction.visibility = View.VISIBLE
                }

                else -> {}

            }

            if(this@DiscountVouchersAdapter::onItemButtonClickListener.isInitialized) tvButtonAction.setOnClickListener { onItemButtonClickListener.invoke(discount)}
            else if (discountVoucherType == DiscountVoucherType.FOR_REDEEMING) {

                tvButtonAction.setOnClickListener {

                    // Deselecting removes the key instead of storing false, so every stored value
                    // is true. For example, tapping position 3 twice puts and then removes it,
                    // leaving a count of 0.
                    if(selectedItems.get(pos) == true)
                        selectedItems.remove(pos)
                    else
                        selectedItems.put(pos, true)

                    if(this@DiscountVouchersAdapter::onNumSelectedItemsChanged.isInitialized) onNumSelectedItemsChanged.invoke(countSelectedItems())
                    // Rebinding the row applies the selected colours and the select or deselect
                    // button text below.
                    notifyItemChanged(pos)

                }

            }

            tvNumCoupons.text = discount.getNumCodesFormatted()
            tvVoucherAmount.text = I18nUtils.getTranslatedResource(R.string.TR_EUROS_PLACEHOLDER)!!.format(discount.getDiscountPriceFormatted())

            // The formatted count is parsed as an Int. The tag records that the singular text was
            // last written, so the plural is written only on a holder that was once singular. A
            // holder that was never singular keeps its layout text. For example, a count of 1 sets
            // the singular and tag true; a later rebind with a count of 3 switches to the plural
            // and sets tag false.
            if(discount.getNumCodesFormatted().toInt() == 1) {
                tvVouchersOf.text = I18nUtils.getTranslatedResource(R.string.TR_VALE_DE)
                tvVouchersOf.tag = true
            } else if((tvVouchersOf.tag != null) && (tvVouchersOf.tag as Boolean)) {
                tvVouchersOf.text = I18nUtils.getTranslatedResource(R.string.TR_VALES_DE)
                tvVouchersOf.tag  = false
            }

            // INVISIBLE rather than GONE keeps the row height the same whether or not a shop name
            // is present.
            if(!StringUtils.isJSONEmpty(discount.getShopName())) {
                tvShopName.text = discount.getShopName()
                tvShopName.visibility = View.VISIBLE
            } else tvShopName.visibility = View.INVISIBLE

            // A null date or a time at or before the epoch hides the date line. Any later time is
            // formatted as dd/MM/yyyy.
            if(discount.getEndDate()       != null && (discount.getEndDate()?.time ?: 0 )  > 0) {
                tvVoucherEndDate.text       = I18nUtils.getTranslatedResource(R.string.TR_VALIDO_HASTA_PLACEHOLDER)!!.format(END_DATE_FORMATT.format(discount.getEndDate()!!))
                tvVoucherEndDate.visibility   = View.VISIBLE
            } else tvVoucherEndDate.visibility = View.INVISIBLE

            // Selection is read again on every bind, so a recycled holder cannot keep another
            // position's selected look.
            if(selectedItems.get(pos) == true){
                tvNumCoupons.setTextColor(ContextCompat.getColor(context, R.color.green_326D00))
                tvShopName.setTextColor(ContextCompat.getColor(context, R.color.green_326D00))
                tvButtonAction.text = I18nUtils.getTranslatedResource(R.string.TR_DESELECCIONAR_VALE)
                itemView.isSelected = true
            } else {
                tvNumCoupons.setTextColor(ContextCompat.getColor(context, R.color.discount_voucher_num_items_color))
                tvShopName.setTextColor(ContextCompat.getColor(context, R.color.discount_voucher_num_items_color))
                // Only a voucher to redeem is selected; the buy and send buttons keep their own text.
                if (discountVoucherType == DiscountVoucherType.FOR_REDEEMING) tvButtonAction.text = I18nUtils.getTranslatedResource(R.string.TR_SELECCIONAR_VALE)
                itemView.isSelected = false
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if(viewType == VIEW_TYPE_FOOTER_ITEM) {
            // The footer is a plain 30dp-tall View that adds empty space after the last voucher.
            val view = View(context)
            val heightOffset = DimensionUtils.getPixelsFromDPI(view.context, 30)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightOffset)
            EmptyViewHolder(view)
        } else LayoutInflater.from(context).inflate(R.layout.layout_discount_voucher_item, parent, false).run { VoucherViewItemHolder(this) }

    }

    /**
     * The extra 1 is the footer, so an empty list still produces one row.
     */
    override fun getItemCount(): Int = vouchersList.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        if(!isFooterItem(position))
            (holder as VoucherViewItemHolder).bind(vouchersList[position], position)
    }


    /**
     * Agrees with getItemViewType: with 4 vouchers, positions 0 to 3 are vouchers and position 4
     * is the footer.
     */
    private fun isFooterItem(pos: Int) : Boolean = pos > vouchersList.size - 1

    override fun getItemViewType(position: Int)     = if (position < vouchersList.size) VIEW_TYPE_VOUCHER_ITEM else VIEW_TYPE_FOOTER_ITEM
    private fun countSelectedItems()                = selectedItems.run { (0 until this.size()).count { this.valueAt(it) == true } }
    fun getSelectedItemsCodes() : ArrayList<String> {
        val list = ArrayList<String>()
        for (i in 0 until selectedItems.size()) {
            val key = selectedItems.keyAt(i)
            // The key is used as an index into vouchersList. Only UserDiscountVoucher entries give
            // a code, in ascending position order.
            if (selectedItems.valueAt(i) == true && vouchersList[key] is UserDiscountVoucher)
                list.add((vouchersList[key] as UserDiscountVoucher).code)
        }
        return list
    }
    /**
     * Does not notify the adapter, so rows keep their selected look until they are rebound.
     */
    fun clearSelectedItems()                        = selectedItems.clear()

}
