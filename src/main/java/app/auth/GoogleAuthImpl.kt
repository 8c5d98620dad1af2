/*
 * Runs Google sign-in for Drive file access and reports progress as integer states posted to a
 * caller's MutableLiveData. The sign-in calls store that LiveData and launch activities with
 * request code 100 (sign-in) or 101 (permission request). The host must pass those results back
 * through onActivityResult, which posts the outcome to the stored LiveData. Account queries read
 * the last signed-in account, and the email falls back to the value saved under user_email.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.detail.GalleryUtils
import app.helper.AppHelper
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import livedata.LiveDataListener
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInResult

/**
 * Google 认证的具体实现与状态回调处理。
 */
class GoogleAuthImpl : GoogleAuthService {
    /**
     * Holds whichever LiveData trySilentSignIn or startSignIn stored last; results handled in
     * onActivityResult go there.
     */
    @JvmField
    var resultLiveData: MutableLiveData<Int>? = null
    /**
     * Must be set through setServerClientId before trySilentSignIn, otherwise no sign-in is
     * launched when no account exists.
     */
    @JvmField
    var serverClientId: String? = null

    /**
     * 检查登录状态，未登录时发起登录，并通过 LiveData 回传结果。
     */
    override fun trySilentSignIn(activity: AppCompatActivity, resultLiveData: MutableLiveData<Int>?) {
        // Any exception, such as an empty id rejected by checkNotEmpty or a failed argument check,
        // ends in state 2 instead of propagating.
        try {
            this.resultLiveData = resultLiveData
            // State 1 is posted first, then 2 or 4 follows, either here or from onActivityResult;
            // with no account and a null serverClientId nothing further is posted.
            postState(1)
            val signInAccount = getSignedInAccount(activity)
            if (signInAccount == null) {
                serverClientId?.let {
                    val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    builder.requestEmail()
                    Preconditions.checkNotEmpty(it)
                    // The check passes only when the options built so far carry no server client
                    // id or the same one.
                    val previousClientId = builder.build().serverClientId
                    Preconditions.checkArgument(
                        previousClientId == null || previousClientId == it,
                        "two different server client ids provided"
                    )
                    builder.requestIdToken(it)
                    builder.requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
                    builder.requestProfile()
                    val signIn: GoogleSignInClient = GoogleSignIn.getClient(activity, builder.build())
                    activity.startActivityForResult(signIn.getSignInIntent(), 100)
                }
            } else if (!GoogleSignIn.hasPermissions(signInAccount, Scope("https://www.googleapis.com/auth/drive.file"))) {
                GoogleSignIn.requestPermissions(
                    activity,
                    101,
                    signInAccount,
                    Scope("https://www.googleapis.com/auth/drive.file")
                )
            } else {
                postState(2)
            }
        } catch (e: Exception) {
            postState(2)
        }
    }

    /**
     * 发起登录流程。
     */
    override fun startSignIn(
        activity: Activity,
        signInIntent: Intent,
        resultLiveData: MutableLiveData<Int>?
    ) {
        this.resultLiveData = resultLiveData
        // Uses code 101, so onActivityResult treats this result like a permission grant: only
        // resultCode -1 posts state 4.
        activity.startActivityForResult(signInIntent, 101)
    }

    /**
     * 处理登录回流结果，并更新登录状态。
     */
    override fun onActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing intent or a missing account extra becomes a failure with the status extra or
        // RESULT_INTERNAL_ERROR; a present account counts as success whatever the status extra
        // says.
        if (requestCode == 100) {
            val signInResult = if (data == null) {
                GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
            } else {
                val status = data.getParcelableExtra<Status>("googleSignInStatus")
                val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                if (account == null) {
                    GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                } else {
                    GoogleSignInResult(account, Status.RESULT_SUCCESS)
                }
            }
            val resultAccount = signInResult.signInAccount
            // The task is already complete, so each listener below runs once on the main thread
            // after being added.
            val task: Task<GoogleSignInAccount> = if (signInResult.status.isSuccess && resultAccount != null) {
                Tasks.forResult(resultAccount)
            } else {
                Tasks.forException(ApiExceptionUtil.fromStatus(signInResult.status))
            }
            val taskImpl = task
            val executor = TaskExecutors.MAIN_THREAD
            taskImpl.addOnSuccessListener(executor) { signInAccount ->
                if (!signInAccount.email.isNullOrEmpty()) {
                    AppHelper.putString("user_email", signInAccount.email!!)
                }
                if (!GoogleSignIn.hasPermissions(
                        signInAccount,
                        Scope("https://www.googleapis.com/auth/drive.file")
                    )
                ) {
                    GoogleSignIn.requestPermissions(
                        activity,
                        101,
                        signInAccount,
                        Scope("https://www.googleapis.com/auth/drive.file")
                    )
                } else {
                    // Writes the stored field, same as postState(4), only when the Drive scope is
                    // already granted.
                    resultLiveData?.value = 4
                }
            }
            taskImpl.addOnFailureListener(executor) {
                postState(2)
            }
        } else if (requestCode == 101) {
            // -1 is Activity.RESULT_OK; any other code logs an error label and posts 2: cancelled
            // (0) and 16 log "1", 7 logs "2", others "4".
            if (resultCode == -1) {
                postState(4)
            } else {
                if (resultCode != 0) {
                    when (resultCode) {
                        7 -> GalleryUtils.logCloudWelcomeError("2")
                        16 -> GalleryUtils.logCloudWelcomeError("1")
                        else -> GalleryUtils.logCloudWelcomeError("4")
                    }
                } else {
                    GalleryUtils.logCloudWelcomeError("1")
                }
                postState(2)
            }
        }
    }

    /**
     * 登出 Google 账号并更新 UI 状态。
     */
    override fun signOut2(activity: AppCompatActivity, resultLiveData: MutableLiveData<Int>?) {
        // Sign-out ignores the stored field: success posts 5 to the LiveData passed here, and
        // failures go to a LiveDataListener wrapping it.
        val build = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).apply {
            requestId()
            requestEmail()
            requestProfile()
        }.build()
        val task = GoogleSignIn.getClient(activity, build).signOut()
        val executor = TaskExecutors.MAIN_THREAD
        task.addOnSuccessListener(executor) { resultLiveData?.value = 5 }
        task.addOnFailureListener(executor, LiveDataListener(resultLiveData))
    }

    /**
     * 获取已登录的 Google 账号。
     */
    override fun getSignedInAccount(context: Context): GoogleSignInAccount? {
        val registry = context.applicationContext
        // Locks on the application context, so calls with different contexts of one app share a
        // lock.
        synchronized(registry) {
            return GoogleSignIn.getLastSignedInAccount(context)
        }
    }

    /**
     * 获取当前登录邮箱，失败时使用本地缓存兜底。
     */
    override fun getEmail(context: Context): String {
        val signInAccount = getSignedInAccount(context)
        // Example: an account with a null or empty email returns the saved user_email, or the
        // empty string if none was stored.
        return if (signInAccount == null || signInAccount.email.isNullOrEmpty()) {
            AppHelper.getStringOrDefault("user_email", "")
        } else {
            signInAccount.email!!
        }
    }

    /**
     * 判断是否已登录 Google 并已授予 Drive 文件权限。
     */
    override fun googleIsLogin(context: Context): Boolean {
        return System.currentTimeMillis().let {
            val signInAccount = getSignedInAccount(context)
            // An account without the Drive file scope counts as not logged in.
            signInAccount != null && GoogleSignIn.hasPermissions(
                signInAccount,
                Scope("https://www.googleapis.com/auth/drive.file")
            )
        }
    }

    override fun setServerClientId(serverClientId: String) {
        this.serverClientId = serverClientId
    }

    /**
     * Does nothing until a LiveData has been stored; setting value directly requires the main
     * thread.
     */
    fun postState(state: Int) {
        resultLiveData?.value = state
    }
}
