/*
 * Binds an order's details screen: it finds the layout's views once, holds the variables set
 * through typed setters or setVariable, and pushes them into the views in executeBindings. A
 * setter records which input changed as one bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits under the object lock and runs only the view updates
 * whose mask overlaps them. Most outputs come from finalOrder, whose order, location and customer
 * address parts are read into locals before any view is touched. Bit 0x200 stands for everything,
 * and invalidateAll sets it so the first pass fills every view.
 */
package com.midenix.driver_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midenix.driver_android.BR;
import com.midenix.driver_android.R;

public class OrderDetailsBindingImpl extends OrderDetailsBinding  {

    /**
     * A null value tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot in the array that mapBindings fills. The constructor
     * reads slots 24 to 61 by these numbers, so a slot here must match the index cast there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.updateStatusLayout, 25);
        sViewsWithIds.put(R.id.closeLayout, 26);
        sViewsWithIds.put(R.id.close, 27);
        sViewsWithIds.put(R.id.titlePage, 28);
        sViewsWithIds.put(R.id.chatLayout, 29);
        sViewsWithIds.put(R.id.chat, 30);
        sViewsWithIds.put(R.id.scrollableView, 31);
        sViewsWithIds.put(R.id.branchNameLabel, 32);
        sViewsWithIds.put(R.id.copyStoreAddress, 33);
        sViewsWithIds.put(R.id.ivBranchAddressCopy, 34);
        sViewsWithIds.put(R.id.ivGooglePlusBranch, 35);
        sViewsWithIds.put(R.id.ivGooglePlusBranchCopy, 36);
        sViewsWithIds.put(R.id.copyCustomerAddress, 37);
        sViewsWithIds.put(R.id.ivcCustomerAddressCopy, 38);
        sViewsWithIds.put(R.id.ivGooglePlusCustomer, 39);
        sViewsWithIds.put(R.id.ivGooglePlusCustomerCopy, 40);
        sViewsWithIds.put(R.id.editThis, 41);
        sViewsWithIds.put(R.id.customerNameLabel, 42);
        sViewsWithIds.put(R.id.numberLayout, 43);
        sViewsWithIds.put(R.id.customerPhoneNumberLabel, 44);
        sViewsWithIds.put(R.id.callNow, 45);
        sViewsWithIds.put(R.id.whatsAppButton, 46);
        sViewsWithIds.put(R.id.noteToDriverLabel, 47);
        sViewsWithIds.put(R.id.orderIdLabel, 48);
        sViewsWithIds.put(R.id.paymentMethodLabel, 49);
        sViewsWithIds.put(R.id.orderTimeLabel, 50);
        sViewsWithIds.put(R.id.promisedTimeLabel, 51);
        sViewsWithIds.put(R.id.orderedItemsLabel, 52);
        sViewsWithIds.put(R.id.itemsQuantityLabel, 53);
        sViewsWithIds.put(R.id.priceLabel, 54);
        sViewsWithIds.put(R.id.list, 55);
        sViewsWithIds.put(R.id.deliveryChargeLabel, 56);
        sViewsWithIds.put(R.id.totalLabel, 57);
        sViewsWithIds.put(R.id.bottomPaddingCard, 58);
        sViewsWithIds.put(R.id.totalAmountDueLabel, 59);
        sViewsWithIds.put(R.id.googleMaps, 60);
        sViewsWithIds.put(R.id.statusUpdate, 61);
        // loading sits at slot 24, out of sequence with the rest, and is read back as
        // bindings[24].
        sViewsWithIds.put(R.id.loading, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Receives pageBackground, and only on a full invalidation.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Rotated from language together with chatIcon.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows the location name taken from finalOrder.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks root and returns an array of 62 view slots, 0 to 61, which the private
     * constructor unpacks by index.
     */
    public OrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the base class is the number of observable fields this binding tracks, which
     * matches onFieldChange reporting no change. Each argument's index and cast must fit the
     * layout, or construction fails with a ClassCastException.
     */
    private OrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (com.midenix.driver_android.drivernew.javadoc.TextWithImages) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[60]
            , (com.midenix.driver_android.drivernew.javadoc.TextWithImages) bindings[6]
            , (com.midenix.driver_android.drivernew.javadoc.TextWithImages) bindings[8]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (android.widget.TextView) bindings[61]
            , (com.midenix.driver_android.drivernew.javadoc.TextWithImages) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageButton) bindings[46]
            );
        // Clears the tag each bound view carried in the inflated layout, now that mapBindings has
        // located it.
        this.bottomLayout.setTag(null);
        this.chatIcon.setTag(null);
        this.customerAddress.setTag(null);
        this.customerName.setTag(null);
        this.customerNote.setTag(null);
        this.customerPhoneNumber.setTag(null);
        this.dCharge.setTag(null);
        this.discount.setTag(null);
        this.discountLabel.setTag(null);
        this.fullyPaidLabel.setTag(null);
        this.googlePlusCodeBranch.setTag(null);
        this.googlePlusCodeCustomer.setTag(null);
        // The root and three other views are held only by this class, so they are assigned here
        // instead of being passed to super.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orderId.setTag(null);
        this.orderTime.setTag(null);
        this.paymentMethod.setTag(null);
        this.promisedTime.setTag(null);
        this.storeAddress.setTag(null);
        this.total.setTag(null);
        this.vat.setTag(null);
        this.vatLabel.setTag(null);
        // Links root to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Asks for the first full pass. This overwrites the all-ones start value of mDirtyFlags
        // with just 0x200.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, and every mask tested in executeBindings includes that bit, so the next
     * pass rebuilds every view. Assigning instead of OR-ing drops any pending bits without loss,
     * because 0x200 already triggers their updates.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use when writing mDirtyFlags. The result is true
        // while any bit set since the last executeBindings is still waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to the matching typed setter and returns false for an id this layout
     * does not declare. A value of the wrong type for a known id throws ClassCastException at the
     * cast, while null passes every cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vatType == variableId) {
            setVatType((java.lang.String) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else if (BR.hideType == variableId) {
            setHideType((java.lang.Integer) variable);
        }
        else if (BR.plusCodeCustomer == variableId) {
            setPlusCodeCustomer((java.lang.String) variable);
        }
        else if (BR.fullyPaid == variableId) {
            setFullyPaid((java.lang.String) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.midenix.driver_android.drivernew.domain.models.user.User) variable);
        }
        else if (BR.finalOrder == variableId) {
            setFinalOrder((com.midenix.driver_android.drivernew.domain.models.order.FinalOrder) variable);
        }
        else if (BR.unPaid == variableId) {
            setUnPaid((java.lang.String) variable);
        }
        else if (BR.plusCodeBranch == variableId) {
            setPlusCodeBranch((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is raised, so the pass that the bit triggers reads the
     * new value. The lock guards only the flag word. Bit 0x1 appears only in masks 0x2d3 and
     * 0x243, so it reruns the vatLabel update and the attribute reads that feed it.
     */
    public void setVatType(@Nullable java.lang.String VatType) {
        this.mVatType = VatType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vatType);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in masks 0x2d3, 0x243, 0x242, 0x202 and 0x2d2. A language change therefore
     * reruns every price, time, id and phone update, the image rotations, paidStatus and vatRate.
     */
    public void setLanguage(@Nullable java.lang.String language) {
        this.mLanguage = language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }
    /**
     * Only mask 0x204 holds bit 0x4, so a new value reaches bottomLayout alone, through
     * hideViaType. A null value is passed on as is.
     */
    public void setHideType(@Nullable java.lang.Integer hideType) {
        this.mHideType = hideType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hideType);
        super.requestRebind();
    }
    /**
     * Only mask 0x208 holds bit 0x8, so a new code updates googlePlusCodeCustomer and nothing
     * else.
     */
    public void setPlusCodeCustomer(@Nullable java.lang.String plusCodeCustomer) {
        this.mPlusCodeCustomer = plusCodeCustomer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.plusCodeCustomer);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in 0x2d3 and 0x2d2 only. A change rereads finalOrder's order and reruns
     * paidStatus, which takes the fullyPaid and unPaid texts along with the order.
     */
    public void setFullyPaid(@Nullable java.lang.String fullyPaid) {
        this.mFullyPaid = fullyPaid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fullyPaid);
        super.requestRebind();
    }
    public void setUser(@Nullable com.midenix.driver_android.drivernew.domain.models.user.User user) {
        this.mUser = user;
    }
    /**
     * Bit 0x40 is in masks 0x2d3, 0x243, 0x242, 0x240 and 0x2d2, so a new order refreshes every
     * view derived from it. A null order leaves each derived local null or 0f.
     */
    public void setFinalOrder(@Nullable com.midenix.driver_android.drivernew.domain.models.order.FinalOrder finalOrder) {
        this.mFinalOrder = finalOrder;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.finalOrder);
        super.requestRebind();
    }
    /**
     * Like fullyPaid, bit 0x80 is in 0x2d3 and 0x2d2 only, so it drives the paidStatus update.
     */
    public void setUnPaid(@Nullable java.lang.String unPaid) {
        this.mUnPaid = unPaid;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.unPaid);
        super.requestRebind();
    }
    /**
     * Only mask 0x300 holds bit 0x100, so this updates googlePlusCodeBranch alone.
     */
    public void setPlusCodeBranch(@Nullable java.lang.String plusCodeBranch) {
        this.mPlusCodeBranch = plusCodeBranch;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.plusCodeBranch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter called during this pass then
        // sets its bit for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees the same values
        // even if a setter runs meanwhile.
        java.lang.String VatType = mVatType;
        java.lang.String language = mLanguage;
        java.lang.Integer hideType = mHideType;
        java.lang.String plusCodeCustomer = mPlusCodeCustomer;
        java.lang.String fullyPaid = mFullyPaid;
        com.midenix.driver_android.drivernew.domain.models.order.FinalOrder finalOrder = mFinalOrder;
        java.lang.String unPaid = mUnPaid;
        java.lang.String plusCodeBranch = mPlusCodeBranch;
        // Locals start as null or 0f and stay that way when their guarding bit is clear or a link
        // in finalOrder.order.attributes is null. The updates below then receive those defaults.
        float deliveryChargeValue = 0.0f;
        com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes orderOrderAttributes = null;
        java.lang.String customerAddressAttributesInstructions = null;
        java.lang.String locationAttributesName = null;
        java.lang.Float orderAttributesDeliveryCharge = null;
        java.lang.Float orderAttributesDiscount = null;
        java.lang.Float orderAttributesTotal = null;
        java.lang.String orderAttributesCreatedAt = null;
        com.midenix.driver_android.drivernew.domain.models.location.Location finalOrderLocation = null;
        com.midenix.driver_android.drivernew.domain.models.location.LocationAttributes locationAttributes = null;
        java.lang.String orderAttributesPromisedTime = null;
        java.lang.String orderAttributesId = null;
        java.lang.String locationAttributesLine1 = null;
        java.lang.String orderAttributesVatAmount = null;
        com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddressAttributes customerAddressAttributes = null;
        com.midenix.driver_android.drivernew.domain.models.order.Order finalOrderOrder = null;
        java.lang.Float orderAttributesVatRate = null;
        com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddress finalOrderCustomerAddress = null;
        java.lang.String orderAttributesCustomerName = null;
        java.lang.String orderAttributesPaymentMethod = null;
        float discountValue = 0.0f;
        float totalValue = 0.0f;

        // 0x2d3 is the union of every mask that needs part of finalOrder. Example: after setUnPaid
        // alone the flags are 0x80. 0x80 & 0x2d3 is nonzero, so finalOrder.order is read for
        // paidStatus, but 0x80 & 0x243 is zero, so the attributes are skipped.
        if ((dirtyFlags & 0x2d3L) != 0) {



                if (finalOrder != null) {
                    // read finalOrder.customerAddress
                    finalOrderCustomerAddress = finalOrder.getCustomerAddress();
                    // read finalOrder.order
                    finalOrderOrder = finalOrder.getOrder();
                    // read finalOrder.location
                    finalOrderLocation = finalOrder.getLocation();
                }


                // The attributes are needed by the 0x242 price, time and id group and by vatLabel.
                // Mask 0x243 adds bit 0x1 so that a VAT type change alone still reads vatRate.
                if ((dirtyFlags & 0x243L) != 0) {
                    // read finalOrder.order.attributes
                    if (finalOrderOrder != null) {
                        orderOrderAttributes = finalOrderOrder.getAttributes();
                    }


                    // The safeUnbox calls turn a null Float into 0f. A missing delivery charge,
                    // discount or total is therefore passed to priceDisplay as 0f instead of
                    // throwing on unboxing.
                    if ((dirtyFlags & 0x242L) != 0) {

                            if (orderOrderAttributes != null) {
                                // read finalOrder.order.attributes.deliveryCharge
                                orderAttributesDeliveryCharge = orderOrderAttributes.getDeliveryCharge();
                                // read finalOrder.order.attributes.promisedTime
                                orderAttributesPromisedTime = orderOrderAttributes.getPromisedTime();
                                // read finalOrder.order.attributes.vatAmount
                                orderAttributesVatAmount = orderOrderAttributes.getVatAmount();
                                // read finalOrder.order.attributes.discount
                                orderAttributesDiscount = orderOrderAttributes.getDiscount();
                                // read finalOrder.order.attributes.createdAt
                                orderAttributesCreatedAt = orderOrderAttributes.getCreatedAt();
                                // read finalOrder.order.attributes.total
                                orderAttributesTotal = orderOrderAttributes.getTotal();
                            }


                            // read safeUnbox(finalOrder.order.attributes.deliveryCharge)
                            deliveryChargeValue = androidx.databinding.ViewDataBinding.safeUnbox(orderAttributesDeliveryCharge);
                            // read safeUnbox(finalOrder.order.attributes.discount)
                            discountValue = androidx.databinding.ViewDataBinding.safeUnbox(orderAttributesDiscount);
                            // read safeUnbox(finalOrder.order.attributes.total)
                            totalValue = androidx.databinding.ViewDataBinding.safeUnbox(orderAttributesTotal);
                    }


                    // vatRate stays a boxed Float, so unlike the three prices a null value reaches
                    // the vatRate update unchanged.
                    if (orderOrderAttributes != null) {
                        // read finalOrder.order.attributes.vatRate
                        orderAttributesVatRate = orderOrderAttributes.getVatRate();
                    }
                }
        // The order id shown is the attributes' display id, not the order record's id.
        if ((dirtyFlags & 0x242L) != 0) {


                if (orderOrderAttributes != null) {
                    // read finalOrder.order.attributes.displayId
                    orderAttributesId = orderOrderAttributes.getDisplayId();
                }
        }
                // The location and customer address parts depend only on finalOrder, so bit 0x40
                // or a full invalidation decides whether they are read again.
                if ((dirtyFlags & 0x240L) != 0) {


                        if (finalOrderLocation != null) {
                            // read finalOrder.location.attributes
                            locationAttributes = finalOrderLocation.getAttributes();
                        }
                        if (finalOrderCustomerAddress != null) {
                            // read finalOrder.customerAddress.attributes
                            customerAddressAttributes = finalOrderCustomerAddress.getAttributes();
                        }


                        if (locationAttributes != null) {
                            // read finalOrder.location.attributes.name
                            locationAttributesName = locationAttributes.getName();
                            // read finalOrder.location.attributes.line1
                            locationAttributesLine1 = locationAttributes.getLine1();
                        }
                        if (customerAddressAttributes != null) {
                            // read finalOrder.customerAddress.attributes.instructions
                            customerAddressAttributesInstructions = customerAddressAttributes.getInstructions();
                        }
                }
                // orderOrderAttributes is already loaded here, because 0x243 shares bits 0x40 and
                // 0x200 with 0x240.
                if ((dirtyFlags & 0x240L) != 0) {

                        if (orderOrderAttributes != null) {
                            // read finalOrder.order.attributes.customerName
                            orderAttributesCustomerName = orderOrderAttributes.getCustomerName();
                            // read finalOrder.order.attributes.paymentMethod
                            orderAttributesPaymentMethod = orderOrderAttributes.getPaymentMethod();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x242L) != 0) {
            // Example: setLanguage alone gives flags 0x2. This group (0x242), the rotations
            // (0x202), paidStatus (0x2d2) and vatRate (0x243) run, while the background, hideType,
            // address and plus-code updates are skipped. phoneLabel receives the whole finalOrder,
            // which may be null.
            com.midenix.driver_android.drivernew.ext.TextviewKt.phoneLabel(this.customerPhoneNumber, finalOrder, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.priceDisplay(this.dCharge, deliveryChargeValue, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.priceDisplay(this.discount, discountValue, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.discountLabel(this.discountLabel, finalOrderOrder, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderIdLabel(this.orderId, orderAttributesId, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderProperTime(this.orderTime, orderAttributesCreatedAt, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.orderProperTime(this.promisedTime, orderAttributesPromisedTime, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.priceDisplay(this.total, totalValue, language);
            com.midenix.driver_android.drivernew.ext.TextviewKt.priceString(this.vat, orderAttributesVatAmount, language);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The background input is the constant 1 and depends on no variable, so it runs only
            // on a full invalidation.
            com.midenix.driver_android.drivernew.ext.ImageviewKt.pageBackground(this.mboundView1, 1);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            com.midenix.driver_android.drivernew.ext.ViewKt.hideViaType(this.bottomLayout, hideType);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // chatIcon and mboundView2 both take their rotation from language.
            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.chatIcon, language);
            com.midenix.driver_android.drivernew.ext.ImageviewKt.imageRotation(this.mboundView2, language);
        }
        // When both masks match, fullyPaidLabel gets paidStatusColor here and then paidStatus
        // below, in that order.
        if ((dirtyFlags & 0x240L) != 0) {
            com.midenix.driver_android.drivernew.ext.TextviewKt.customerAddressAttributes(this.customerAddress, customerAddressAttributes);
            com.midenix.driver_android.drivernew.ext.TextviewKt.forName(this.customerName, orderAttributesCustomerName);
            com.midenix.driver_android.drivernew.ext.TextviewKt.forNotes(this.customerNote, customerAddressAttributesInstructions);
            com.midenix.driver_android.drivernew.ext.TextviewKt.paidStatusColor(this.fullyPaidLabel, finalOrderOrder);
            // Plain text for the location name and, below, its line1. A null location passes null
            // to both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, locationAttributesName);
            com.midenix.driver_android.drivernew.ext.TextviewKt.paymentMethodText(this.paymentMethod, orderAttributesPaymentMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeAddress, locationAttributesLine1);
        }
        if ((dirtyFlags & 0x2d2L) != 0) {
            // paidStatus combines finalOrder.order with the fullyPaid and unPaid texts and
            // language. For that reason mask 0x2d2 holds the bits of all four, plus 0x200.
            com.midenix.driver_android.drivernew.ext.TextviewKt.paidStatus(this.fullyPaidLabel, finalOrderOrder, language, fullyPaid, unPaid);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Bit 0x100 or a full invalidation sets the branch plus code text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.googlePlusCodeBranch, plusCodeBranch);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.googlePlusCodeCustomer, plusCodeCustomer);
        }
        if ((dirtyFlags & 0x243L) != 0) {
            // vatRate combines the attribute value, the VatType string and language, so bit 0x1,
            // 0x2 or 0x40 reruns it. VatType alone still rereads the attributes, because 0x1 lies
            // inside both 0x2d3 and 0x243.
            com.midenix.driver_android.drivernew.ext.TextviewKt.vatRate(this.vatLabel, orderAttributesVatRate, VatType, language);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VatType
        flag 1 (0x2L): language
        flag 2 (0x4L): hideType
        flag 3 (0x8L): plusCodeCustomer
        flag 4 (0x10L): fullyPaid
        flag 5 (0x20L): user
        flag 6 (0x40L): finalOrder
        flag 7 (0x80L): unPaid
        flag 8 (0x100L): plusCodeBranch
        flag 9 (0x200L): null
    flag mapping end*/
}
