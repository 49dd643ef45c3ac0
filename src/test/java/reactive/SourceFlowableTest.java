/*
 * Checks that SourceFlowable passes values, completion, errors and demand from the wrapped
 * Flowable through unchanged.
 */
package reactive;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.TestSubscriber;

import org.junit.Test;

public class SourceFlowableTest {

    @Test
    public void passesEventsAndRequestsThrough() {
        // test(0) requests nothing, so values appear only as request releases them: two first,
        // then the other three and completion.
        TestSubscriber<Integer> subscriber = new SourceFlowable<>(Flowable.range(1, 5)).test(0);
        subscriber.assertNoValues();
        subscriber.request(2);
        subscriber.assertValues(1, 2).assertNotComplete();
        subscriber.request(10);
        subscriber.assertValues(1, 2, 3, 4, 5).assertComplete();
    }

    @Test
    public void passesErrorsThrough() {
        new SourceFlowable<>(Flowable.<Integer>error(new IllegalStateException("x"))).test()
                .assertError(IllegalStateException.class);
    }
}
