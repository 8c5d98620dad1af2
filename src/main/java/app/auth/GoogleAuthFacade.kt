/*
 * Gives callers one shared entry point for Google sign-in by forwarding every GoogleAuthService
 * call to a delegate, which is created as a GoogleAuthImpl unless another service was assigned
 * first. The delegate keeps the server client id and the result LiveData between calls. So
 * setServerClientId, the sign-in start and the later onActivityResult must all reach the same
 * delegate. getAccount adds a fallback built from the locally saved email.
 */
package app.auth

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.helper.AppHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Google 认证入口，统一对外暴露。
 */
class GoogleAuthFacade : GoogleAuthService {
    /**
     * Public and replaceable; a service assigned here before the first call is used instead of the
     * default implementation.
     */
    @JvmField
    var delegate: GoogleAuthService? = null

    companion object {
        @JvmField
        val instance = Holder.INSTANCE
    }

    object Holder {
        @JvmField
        val INSTANCE = GoogleAuthFacade()
    }

    override fun trySilentSignIn(activity: AppCompatActivity, resultLiveData: MutableLiveData<Int>?) =
        getDelegate().trySilentSignIn(activity, resultLiveData)

    override fun startSignIn(activity: Activity, signInIntent: Intent, resultLiveData: MutableLiveData<Int>?) =
        getDelegate().startSignIn(activity, signInIntent, resultLiveData)

    override fun onActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent?) =
        getDelegate().onActivityResult(activity, requestCode, resultCode, data)

    override fun signOut2(activity: AppCompatActivity, resultLiveData: MutableLiveData<Int>?) =
        getDelegate().signOut2(activity, resultLiveData)

    override fun getSignedInAccount(context: Context): GoogleSignInAccount? =
        getDelegate().getSignedInAccount(context)

    override fun getEmail(context: Context): String =
        getDelegate().getEmail(context)

    /**
     * 获取已登录的 Google 账号。
     */
    fun getAccount(context: Context): Account? {
        var googleSignInAccount = getSignedInAccount(context)
        // 账号为空时尝试使用本地保存邮箱兜底。
        if (googleSignInAccount == null || googleSignInAccount.account == null) {
            val email = AppHelper.getStringOrDefault("user_email", "")
            if (email.isNotEmpty()) {
                return Account(email, "com.google")
            }
        }
        return googleSignInAccount?.account
    }

    override fun googleIsLogin(context: Context): Boolean =
        getDelegate().googleIsLogin(context)

    override fun setServerClientId(serverClientId: String) =
        getDelegate().setServerClientId(serverClientId)

    /**
     * Builds the default implementation only while delegate is null, so later calls reuse it and
     * its stored state.
     */
    fun getDelegate(): GoogleAuthService {
        if (delegate == null) {
            delegate = GoogleAuthImpl()
        }
        return delegate!!
    }
}
