/*
 * A JobService whose job with id 100 sends one broadcast with the ConfigKeys.portKey action to the
 * package named by MainApplication.label, including stopped packages; any other job id does
 * nothing. All work finishes inside onStartJob.
 */
package com.lorvizo.lock.serve;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import app.config2.ConfigKeys;
import app.global.MainApplication;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class CheckJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
       if(jobParameters == null)
       {
           return false;
       }
        if(jobParameters.getJobId() == 100){
            try {
                Intent intent =new Intent();
                intent.setPackage(MainApplication.label );
                intent.setAction(ConfigKeys.portKey);
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            sendBroadcast( intent );
            }catch (Throwable th){
              th.printStackTrace();
            }
        }
        // Returning false tells JobScheduler the work finished synchronously, so no jobFinished
        // call follows; onStopJob's false asks for no retry.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
