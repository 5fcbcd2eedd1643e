// Stand-in for the maker's request-result callback (stark.common.basic.retrofit).
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    void onResult(boolean isSuccess, String msg, T data);
}
