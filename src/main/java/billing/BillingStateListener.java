package billing;

import com.google.android.gms.internal.ads.ra0;

import java.util.Iterator;

import rj.i0_2;
import rj.y_2;

/**
 * Reacts to billing client connection events. Both setup results and a disconnection clear
 * isConnecting.
 */
public final class BillingStateListener implements n4.d_2
{
    public final BillingRepository repository;

    public BillingStateListener(BillingRepository repository)
    {
        this.repository = repository;
    }

    @Override
    public final void a(n4.f_2 billingResult)
    {
        jj.i.f(billingResult, "billingResult");
        // Cleared before branching, so the flag is false after success and after failure alike.
        repository.isConnecting = false;
        // On success both queries start independently. Each sets its own state to 1 and later to
        // 2, and neither waits for the other.
        if(billingResult.a == 0)
        {
            kotlinx.coroutines.scheduling.b_2 ioDispatcher = i0_2.b;
            ae.d_2.j(ra0.a(ioDispatcher), null, new QueryPurchasesJob(repository, null), 3);
            ae.d_2.j(ra0.a(ioDispatcher), null, new QueryProductsJob(repository, null), 3);
        }
        else
        {
            BillingRepository repository = this.repository;
            // On failure both query states become 3. In this class onBillingReady is sent only
            // from this branch, so it does not mean setup succeeded.
            repository.queryProductsState = 3;
            repository.queryPurchasesState = 3;
            kotlinx.coroutines.scheduling.c_2 defaultDispatcher = i0_2.a;
            ae.d_2.j(ra0.a(kotlinx.coroutines.internal.l.a), null, new SetupFinishedNotifyJob(repository, null), 3);
        }
    }

    @Override
    public final void b()
    {
        // A disconnection only clears the flag. Query states and loaded data are left as they are.
        repository.isConnecting = false;
    }

    /**
     * Calls onBillingReady on every listener.
     */
    @dj.e_2( c = "com.playbilling.BillingRepository$billingClientStateListener$1$onBillingSetupFinished$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
    public static final class SetupFinishedNotifyJob extends dj.i implements ij.p
    {
        public final BillingRepository repository;

        @Override
        public final Object i(Object coroutineScope, Object continuation)
        {
            return ((SetupFinishedNotifyJob) (Object) g((y_2) coroutineScope, (bj.d_2) continuation)).k(zi.h.a);
        }

        @Override
        public final Object k(Object o)
        {
            com.google.android.gms.internal.ads.d_2.B(o);
            Iterator<BillingObserver> it = repository.listeners.iterator();
            while(it.hasNext())
            {
                it.next().onBillingReady();
            }
            return zi.h.a;
        }

        public SetupFinishedNotifyJob(BillingRepository repository, bj.d_2<? super SetupFinishedNotifyJob> continuation)
        {
            super(continuation);
            this.repository = repository;
        }

        @Override
        public final bj.d_2<zi.h> g(Object o, bj.d_2<?> continuation)
        {
            return (bj.d_2<zi.h>) (bj.d_2) new SetupFinishedNotifyJob(repository, (bj.d_2) continuation);
        }
    }
}
