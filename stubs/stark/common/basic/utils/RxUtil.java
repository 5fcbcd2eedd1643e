// Stand-in for the maker's Rx helper (stark.common.basic.utils): runs doBackground on an rxjava io thread and
// hands each emitted value to accept on the Android main thread (a null value is passed on as null).
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    private static final Object NULL = new Object();

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    @SuppressWarnings("unchecked")
    public static <T> void create(Callback<T> callback) {
        Observable.<Object>create(emitter -> callback.doBackground(new NullSafeEmitter<>(emitter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> callback.accept(value == NULL ? null : (T) value), Throwable::printStackTrace);
    }

    /** rxjava refuses null values: they travel as NULL and come back as null. */
    private static final class NullSafeEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Object> inner;

        NullSafeEmitter(ObservableEmitter<Object> inner) {
            this.inner = inner;
        }

        @Override
        public void onNext(T value) {
            inner.onNext(value == null ? NULL : value);
        }

        @Override
        public void onError(Throwable error) {
            inner.onError(error);
        }

        @Override
        public void onComplete() {
            inner.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            inner.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            inner.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return inner.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return inner.tryOnError(t);
        }
    }
}
