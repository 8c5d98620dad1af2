/*
 * Declares the Google sign-in operations that the facade forwards and the implementation provides.
 * The activity-based calls deliver results later through the passed MutableLiveData rather than
 * return values, and they need the host to forward onActivityResult.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Google 账号认证服务接口。
 */
interface GoogleAuthService {
    fun trySilentSignIn(activity: AppCompatActivity, resultLiveData: MutableLiveData<Int>?)
    fun startSignIn(activity: Activity, signInIntent: Intent, resultLiveData: MutableLiveData<Int>?)
    fun onActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent?)
    fun signOut2(activity: AppCompatActivity, resultLiveData: MutableLiveData<Int>?)
    fun getSignedInAccount(context: Context): GoogleSignInAccount?
    fun getEmail(context: Context): String
    fun googleIsLogin(context: Context): Boolean
    fun setServerClientId(serverClientId: String)
}
