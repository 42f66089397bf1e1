/*
 * Action that calls one of two static KotlinApiFacade methods with the stored subscription: kind 0
 * selects d, and any other kind selects a.
 */
package com.amplifyframework.kotlin.api;

import com.amplifyframework.core.Action;

public final class b_2 implements Action {
    public final KotlinApiFacade.Subscription b;

    public b_2(KotlinApiFacade.Subscription subscription, int kind) {
        this.a = kind;
        b = subscription;
    }

    public final int a;

    @Override
    public final void call() {
        switch(a) {
            case 0: 
                KotlinApiFacade.d(b);
                break;
            
            default: 
                KotlinApiFacade.a(b);
                break;
        }
        return;
    }
}
