package app.emaillogs;

import eld.model.NotificationChannel;

public abstract class EnumEntriesHolder {
    /**
     * Built once from NotificationChannel.values(), so entries keep declaration order.
     */
    public static final A7.b_2 entries = S2.e_2.p(NotificationChannel.values());
}
