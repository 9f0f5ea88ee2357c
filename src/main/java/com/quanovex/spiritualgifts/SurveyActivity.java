package com.quanovex.spiritualgifts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quanovex.spiritualgifts.custom.Question;
import com.quanovex.sprirtualgifts.R;

/**
 * Steps through MAX + 1 (80) questions one at a time, records a seek-bar value for each, and
 * totals the values per gift.
 */
public class SurveyActivity extends Activity {

	
	
	/**************************************************************************
	 * Fields, etc.
	 **************************************************************************/
	
	
	/**
	 * Maximum question index.
	 */
	private static int MAX = 79;
	
	/**
	 * Saved state keys for the current question index and the answers.
	 */
	private static String QUESTION_INDEX = "QuestionIndex";
	private static String STRENGTHS = "Strengths";
	
	/**
	 * Index of the current question.
	 */
	private int questionIndex;
	
	/**
	 * All answers to the questions.
	 */
	private Question[] questions;
	
	/**
	 * UI Text field displaying the survey counter.
	 */
	private TextView surveyCounter;
	
	/**
	 * UI Text field displaying the current question.
	 */
	private TextView questionText;
	
	/**
	 * Animation used for displaying transitions in the survey text.
	 */
	private Animation bump;
	
	/**
	 * UI element displaying survey progress.
	 */
	private ProgressBar progressBar;
	
	/**
	 * UI element displaying the value selected for the given question.
	 */
	private SeekBar valueBar;
	
	/**
	 * AdMob controls at top of layout.
	 */
	private AdView ad;
	
	
	
	/**************************************************************************
	 * Constructors, System Events, Overrides
	 **************************************************************************/
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_survey);
		
		// Configure ad display.
		ad = findViewById(R.id.survey_ad);
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		ad.loadAd(adRequestBuilder.build());
		
		// Initialize questions
		questionIndex = 0;
		surveyCounter = findViewById(R.id.survey_counter);
		questionText = findViewById(R.id.survey_question);
		bump = AnimationUtils.loadAnimation(this, R.anim.text_bump);
		progressBar = findViewById(R.id.survey_progress);
		valueBar = findViewById(R.id.survey_value);
		
		// Must run before displayCurrentQuestion, which reads questions[questionIndex]. On
		// recreation the index and answers stored by onSaveInstanceState are read back.
		loadQuestions();
		if (savedInstanceState != null) {
			questionIndex = savedInstanceState.getInt(QUESTION_INDEX);
			int[] strengths = savedInstanceState.getIntArray(STRENGTHS);
			for (int i = 0; i < questions.length; i++) {
				questions[i].setStrength(strengths[i]);
			}
		}
		updateProgress();
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		int[] strengths = new int[questions.length];
		for (int i = 0; i < questions.length; i++) {
			strengths[i] = questions[i].getStrength();
		}
		outState.putInt(QUESTION_INDEX, questionIndex);
		outState.putIntArray(STRENGTHS, strengths);
	}
	
	
	@Override 
	public void onBackPressed() {
		// Asks before leaving, because the answers are held only in this activity's fields. The
		// negative button just lets the dialog close.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
		.setTitle(R.string.survey_dialog_title)
		.setMessage(R.string.survey_dialog_text)
		.setPositiveButton(R.string.survey_dialog_positive, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		})
		.setNegativeButton(R.string.survey_dialog_negative, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// Do nothing.
			}
		});
		
		builder.create().show();
	}
	
	
	/**************************************************************************
	 * Handling Button clicks
	 **************************************************************************/
	
	
	/**
	 * Displays next question in the survey.
	 */
	public void nextQuestion(View view) {
		// Stores the value before the index moves, so returning to this question restores it
		// through displayCurrentQuestion.
		questions[questionIndex].setStrength(valueBar.getProgress());
		// After index 79 the results screen opens instead of advancing. The index stays at 79, so
		// pressing next again recalculates from the stored values.
		if (questionIndex + 1 > MAX) {
			showResults();
		} else {
			questionIndex++;
			updateProgress();
		}
	}
	
	
	/**
	 * Displays previous question in the survey.
	 */
	public void previousQuestion(View view) {
		questions[questionIndex].setStrength(valueBar.getProgress());
		// Clamped at 0, so on the first question the value is still stored but the question stays
		// put.
		questionIndex = (questionIndex - 1) < 0 ? 0 : questionIndex - 1;
		updateProgress();
	}
	
	
	/**************************************************************************
	 * Other methods
	 **************************************************************************/
	
	
	/**
	 * Updates the progress display and shows the current question.
	 */
	private void updateProgress() {
		progressBar.setProgress(questionIndex);
		// "/80" is MAX + 1 questions. Index 0 shows "Step 1/80".
		surveyCounter.setText("Step " + (questionIndex + 1) + "/80");
		displayCurrentQuestion();
	}
	
	
	/**
	 * Loads the list of questions from the string resource into the array.
	 */
	private void loadQuestions() {
		// Indices run from 0 to MAX, and the questions resource needs at least MAX + 1 entries.
		questions = new Question[MAX + 1]; 
		String[] entries = getResources().getStringArray(R.array.questions);
		
		// Format is QuestionName;GiftID
		for (int i = 0; i < MAX + 1; i++) {
			// Each entry is "question text;gift index". A missing ";" throws
			// ArrayIndexOutOfBoundsException, and a non-numeric index throws
			// NumberFormatException.
			String[] tidbits = entries[i].split(";");
			questions[i] = new Question(Integer.parseInt(tidbits[1]), tidbits[0]);
		}
	}
	
	
	/**
	 * Displays the current question in the list.
	 */
	private void displayCurrentQuestion() {
		Question currentQuestion = questions[questionIndex];
		questionText.setText(currentQuestion.getQuestion());
		questionText.startAnimation(bump);
		// A strength of -1 or lower is treated as unanswered, and the bar then starts at 2.
		if (currentQuestion.getStrength() > -1) {
			valueBar.setProgress(currentQuestion.getStrength());
		} else {
			valueBar.setProgress(2);
		}
	}
	
	
	/**
	 * Displays the survey results.
	 */
	private void showResults() {
		Bundle bundle = new Bundle();
		bundle.putIntArray(ResultsActivity.RESULTS, calculateResults());
		Intent intent = new Intent(this, ResultsActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);		
		Log.d("SpiritualGifts", "It's happening!");
	}
	
	
	/**
	 * Calculates the results from the survey.
	 */
	private int[] calculateResults() {
		int[] results = new int[getResources().getStringArray(R.array.gifts).length];
		for (Question question : questions) {
			// Adding 1 makes every answer count at least 1. A bar value of 3 adds 4 to that
			// question's gift, and getGiftID must be a valid index into the gifts array.
			results[question.getGiftID()] += (question.getStrength() + 1);
		}
		
		return results;
	}
}
