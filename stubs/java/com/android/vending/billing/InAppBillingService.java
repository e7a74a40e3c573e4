package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Google Play Store's billing service (package com.android.vending, bound with the action
 * com.android.vending.billing.InAppBillingService.BIND), which can't be had on a build or test host. It is the device
 * service that the served Play Billing library (com.android.billingclient:billing 5.1.0) binds to, so the app's
 * BillingClient runs unchanged: a plain Binder answering the store's interface (descriptor
 * com.android.vending.billing.IInAppBillingService) by its transaction codes. The host registers it as the service of
 * com.android.vending (a Robolectric test does this through its package manager and bindService shadows).
 * <p>
 * What it answers:
 * <ul>
 * <li>billing is supported for every API version and product type;</li>
 * <li>product details are computed from the ids asked for: a subscription (type subs) has one base plan, named after
 * the id's part after "subs_" ('_' to '-'), billed weekly, monthly or yearly as the id names week, month or year;
 * an in-app product one price; prices in USD, from the id;</li>
 * <li>a purchase flow ends USER_CANCELED with nothing bought, unless a test's own call to {@link #purchaseNext} set a
 * purchase of that product: then the flow is paid, the store owns the purchase and reports it to the app as the Play
 * Store does (the PURCHASES_UPDATED broadcast to the app's package);</li>
 * <li>owned purchases are listed by type until consumed; acknowledge and consume act on owned purchases only
 * (ITEM_NOT_OWNED otherwise);</li>
 * <li>no in-app message is ever shown.</li>
 * </ul>
 */
public final class InAppBillingService extends Binder {

    public static final String PACKAGE = "com.android.vending";
    public static final String ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    // Transaction codes of the store's interface that the library calls.
    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int CONSUME_PURCHASE = 5;
    private static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    private static final int IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int CONSUME_PURCHASE_EXTRA_PARAMS = 12;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;
    private static final int ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS = 902;
    private static final int SHOW_IN_APP_MESSAGES = 1201;

    // Response codes (BillingClient.BillingResponseCode).
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_NOT_OWNED = 8;

    /** Products a test's own call made payable in the next purchase flow: product id -> purchase token. */
    private static final Map<String, String> armed = new LinkedHashMap<>();

    /** Purchases the store holds: token -> purchase. */
    private final Map<String, Owned> owned = new LinkedHashMap<>();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int orderSeq = 1;

    private static final class Owned {
        final String productId;
        final String type;
        final String token;
        final String orderId;
        final String accountId;
        final long time = System.currentTimeMillis();
        boolean acknowledged;
        boolean consumed;

        Owned(String productId, String type, String token, String orderId, String accountId) {
            this.productId = productId;
            this.type = type;
            this.token = token;
            this.orderId = orderId;
            this.accountId = accountId;
        }
    }

    public InAppBillingService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The switch a test sets: the next purchase flow of [productId] is paid (instead of cancelled). Returns the
     * purchase token the store will issue for it.
     */
    public static synchronized String purchaseNext(String productId) {
        String token = "tok-" + UUID.randomUUID();
        armed.put(productId, token);
        return token;
    }

    /** Drops every armed purchase: flows are cancelled again. */
    public static synchronized void reset() {
        armed.clear();
    }

    private static synchronized String takeArmed(String productId) {
        return armed.remove(productId);
    }

    /** Whether the store holds [token] as acknowledged (or consumed). */
    public synchronized boolean isAcknowledged(String token) {
        Owned o = owned.get(token);
        return o != null && (o.acknowledged || o.consumed);
    }

    /** Whether the store holds [token] as consumed. */
    public synchronized boolean isConsumed(String token) {
        Owned o = owned.get(token);
        return o != null && o.consumed;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case IS_BILLING_SUPPORTED:
            case IS_BILLING_SUPPORTED_EXTRA_PARAMS:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(OK);
                return true;
            case GET_SKU_DETAILS_EXTRA_PARAMS: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String type = data.readString();
                Bundle skus = readBundle(data);
                writeBundle(reply, productDetails(type, skus));
                return true;
            }
            case GET_BUY_INTENT_EXTRA_PARAMS: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String sku = data.readString();
                String type = data.readString();
                data.readString();
                Bundle extra = readBundle(data);
                writeBundle(reply, buy(sku, type, extra));
                return true;
            }
            case GET_PURCHASES_EXTRA_PARAMS: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String type = data.readString();
                writeBundle(reply, purchases(type));
                return true;
            }
            case CONSUME_PURCHASE_EXTRA_PARAMS:
            case ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String token = data.readString();
                writeBundle(reply, result(code == CONSUME_PURCHASE_EXTRA_PARAMS ? consume(token) : acknowledge(token)));
                return true;
            }
            case CONSUME_PURCHASE: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String token = data.readString();
                reply.writeNoException();
                reply.writeInt(consume(token));
                return true;
            }
            case SHOW_IN_APP_MESSAGES:
                // One-way call: no message to show, so the callback is never called.
                data.enforceInterface(DESCRIPTOR);
                return true;
            default:
                return false;
        }
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static void writeBundle(Parcel reply, Bundle bundle) {
        reply.writeNoException();
        reply.writeInt(1);
        bundle.writeToParcel(reply, 0);
    }

    private static Bundle result(int responseCode) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", responseCode);
        b.putString("DEBUG_MESSAGE", "");
        return b;
    }

    // ---------------------------------------------------------------- products

    private Bundle productDetails(String type, Bundle skus) {
        ArrayList<String> ids = skus == null ? null : skus.getStringArrayList("ITEM_ID_LIST");
        ArrayList<String> details = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                try {
                    details.add(productJson(id, type).toString());
                } catch (JSONException e) {
                    return result(ITEM_UNAVAILABLE);
                }
            }
        }
        Bundle b = result(OK);
        b.putStringArrayList("DETAILS_LIST", details);
        return b;
    }

    private static String basePlanId(String productId) {
        int i = productId.indexOf("subs_");
        String plan = i >= 0 ? productId.substring(i + 5) : productId;
        return plan.replace('_', '-');
    }

    private static String billingPeriod(String productId) {
        String id = productId.toLowerCase(Locale.ROOT);
        if (id.contains("week")) return "P1W";
        if (id.contains("year")) return "P1Y";
        return "P1M";
    }

    /** A price from the id: 0.99 to 9.99 USD, in micros. */
    private static long priceMicros(String productId) {
        return (Math.floorMod(productId.hashCode(), 10) * 1_000_000L) + 990_000L;
    }

    private static JSONObject phase(long micros, String period) throws JSONException {
        JSONObject p = new JSONObject();
        p.put("priceAmountMicros", micros);
        p.put("priceCurrencyCode", "USD");
        p.put("formattedPrice", String.format(Locale.US, "$%.2f", micros / 1_000_000.0));
        p.put("billingPeriod", period);
        p.put("recurrenceMode", 1);
        p.put("billingCycleCount", 0);
        return p;
    }

    private JSONObject productJson(String id, String type) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("productId", id);
        j.put("type", type);
        j.put("title", id + " (" + context.getPackageName() + ")");
        j.put("name", id);
        j.put("description", id);
        j.put("packageName", context.getPackageName());
        j.put("skuDetailsToken", "details-" + id);
        long micros = priceMicros(id);
        if ("subs".equals(type)) {
            JSONObject offer = new JSONObject();
            offer.put("basePlanId", basePlanId(id));
            offer.put("offerIdToken", "offer-" + id);
            offer.put("offerTags", new JSONArray());
            offer.put("pricingPhases", new JSONArray().put(phase(micros, billingPeriod(id))));
            j.put("subscriptionOfferDetails", new JSONArray().put(offer));
        } else {
            JSONObject once = new JSONObject();
            once.put("priceAmountMicros", micros);
            once.put("priceCurrencyCode", "USD");
            once.put("formattedPrice", String.format(Locale.US, "$%.2f", micros / 1_000_000.0));
            j.put("oneTimePurchaseOfferDetails", once);
        }
        return j;
    }

    // ---------------------------------------------------------------- purchases

    private Bundle buy(String sku, String type, Bundle extra) {
        String token = takeArmed(sku);
        if (token == null) {
            Bundle b = result(USER_CANCELED);
            b.putString("DEBUG_MESSAGE", "The user cancelled the purchase.");
            return b;
        }
        String accountId = extra == null ? "" : String.valueOf(extra.getString("accountId", ""));
        Owned o;
        synchronized (this) {
            o = new Owned(sku, type, token, "GPA.0000-" + (orderSeq++), accountId);
            owned.put(token, o);
        }
        Bundle b = result(OK);
        Intent flow = new Intent("com.android.vending.billing.PURCHASE").setPackage(PACKAGE);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, flow, PendingIntent.FLAG_IMMUTABLE));
        // The store reports the completed purchase to the app's package.
        main.post(() -> reportPurchase(o));
        return b;
    }

    private void reportPurchase(Owned o) {
        Intent intent = new Intent(ACTION_PURCHASES_UPDATED).setPackage(context.getPackageName());
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> datas = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        String json = purchaseJson(o);
        items.add(o.productId);
        datas.add(json);
        signatures.add(sign(json));
        intent.putExtra("RESPONSE_CODE", OK);
        intent.putExtra("DEBUG_MESSAGE", "");
        intent.putStringArrayListExtra("INAPP_PURCHASE_ITEM_LIST", items);
        intent.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", datas);
        intent.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        context.sendBroadcast(intent);
    }

    private synchronized Bundle purchases(String type) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> datas = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Owned o : owned.values()) {
            if (o.consumed || !o.type.equals(type)) continue;
            String json = purchaseJson(o);
            items.add(o.productId);
            datas.add(json);
            signatures.add(sign(json));
        }
        Bundle b = result(OK);
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", datas);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    private synchronized int consume(String token) {
        Owned o = owned.get(token);
        if (o == null || o.consumed || !"inapp".equals(o.type)) return ITEM_NOT_OWNED;
        o.consumed = true;
        return OK;
    }

    private synchronized int acknowledge(String token) {
        Owned o = owned.get(token);
        if (o == null || o.consumed) return ITEM_NOT_OWNED;
        o.acknowledged = true;
        return OK;
    }

    private String purchaseJson(Owned o) {
        try {
            JSONObject j = new JSONObject();
            j.put("orderId", o.orderId);
            j.put("packageName", context.getPackageName());
            j.put("productId", o.productId);
            j.put("purchaseTime", o.time);
            j.put("purchaseState", 0);
            j.put("purchaseToken", o.token);
            j.put("quantity", 1);
            j.put("acknowledged", o.acknowledged);
            j.put("autoRenewing", "subs".equals(o.type));
            if (!o.accountId.isEmpty()) j.put("obfuscatedAccountId", o.accountId);
            return j.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The store's signature of a purchase: hex SHA-256 of its data. */
    private static String sign(String json) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
