/*
 * Shows a player's jobs as a grid of fixed 60-by-60 icon buttons. A click, a touch press or a
 * center/enter key press on a button calls requestJobChange. That call copies the player's
 * familiarity for the chosen job onto it, stores the job and player in the shared V state, and
 * opens the job info screen. The current job gets a marker image, and jobs whose JobMaster is not
 * unlocked are disabled and dimmed.
 */
package game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import game.activity.R;
import game.logic.JobMasterLogic;
import game.model.Job;
import game.model.JobMaster;
import game.model.Player;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;

import java.util.List;

public class JobGridAdapter extends BaseAdapter {

	private Context context;
	private Player player;
	private List<Job> jobList;
	
	public JobGridAdapter(Context context, Player player, List<Job> jobList) {
		this.context = context;
		this.player = player;
		this.jobList = jobList;
	}
	
	@Override
	public int getCount() {
		return jobList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Job.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final ImageButton ib = new ImageButton(this.context);
		final Job targetJob = jobList.get(position);
		
		ib.setBackgroundResource(R.drawable.button_background);
		ib.setImageResource(targetJob.getIconId());

		// maintain button texture proportion
		ib.setAdjustViewBounds(true);
		
		// fixed button size
		ib.setLayoutParams(new AbsListView.LayoutParams(60, 60));   
		
		// setup listener
		ib.setOnClickListener(new View.OnClickListener() {
		     @Override
		     public void onClick(View view) {
		    	 requestJobChange(targetJob);
		     }
		});	
		
		// The touch listener returns true, consuming every touch. A press triggers the request on
		// ACTION_DOWN.
		ib.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					requestJobChange(targetJob);
				}
				
				return true;
			}
		});
		
		ib.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int position, KeyEvent keyEvent) {
				
				boolean result = false;
				
				// Only center and enter keys are consumed, and the request fires on key-down, not
				// key-up. Other keys return false and fall through.
				if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER)
						|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			
					if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
						requestJobChange(targetJob);
					}

					result = true;
				}
				
				return result;
			}
		});
			
		// disable if jobMaster is not unlocked
		if (player.getJob().getJobId() == targetJob.getJobId()) {
			// current job
			ib.setBackgroundResource(targetJob.getIconId());
			// The current job's icon moves to the background and a marker image is drawn over it.
			ib.setImageResource(R.drawable.icon_trap_removed);
		} else {
			// locked job	
			JobMaster jobMaster = player.findJobMasterByJobId(targetJob.getJobId());

			// Locked jobs are greyed out: the button is disabled, the icon darkened and the
			// background alpha set to 50 out of 255.
			if (jobMaster.isUnlocked() == false) {
				ib.setEnabled(false);
				ib.setColorFilter(Color.BLACK, PorterDuff.Mode.DARKEN);
				ib.getBackground().setAlpha(50);
			}
		}
		
		return ib;
	}
	
	/**
	 * Positions outside the list are ignored.
	 */
	public void requestJobChange(int position) {

		if (position >=0 && position < jobList.size()) {
			// valid index
			requestJobChange(jobList.get(position));
		}
	} 
	
	public void requestJobChange(Job targetJob) {
		// Choosing the job the player already has does nothing. The familiarity value is written
		// onto the shared Job object before the info screen reads it through V.selectedJob.
		if (player.getJob().getJobId() != targetJob.getJobId()) {			
			JobMaster targetJobMasterInfo = JobMasterLogic.findJobMasterByJobId(player.getJobMasterList(),
	                 targetJob.getJobId());
			if (targetJobMasterInfo != null) {
				targetJob.setFamiliarityValue(targetJobMasterInfo.getFamiliarity());
			}
		
			V.selectedJob = targetJob;
			V.selectedPlayer = this.player;
			ScreenUtil.show(C.JOB_INFO_SCREEN);		
		}	
	}
	
	public List<Job> getJobList() {
		return this.jobList;
	}
	
} // JobGridAdapter
