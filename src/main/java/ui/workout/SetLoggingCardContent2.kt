/*
 * Renders one set-logging card inside a column. The header shows up to three exercise tags or the
 * set number, plus an edit-status label while the card is expanded. Below it come an exercise
 * selector, a remove button, input controls and a done button. Values and callbacks arrive through
 * the constructor. Three caller-owned MutableState flags are written directly from click handlers:
 * tapping the selector sets pickerVisible, and pressing done logs the set through HistoryModels
 * when an exercise is chosen, calls onDoneChange(true), then clears expanded and detailsVisible.
 */
package ui.workout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixtevel.android.model.ExerciseDefinition

/**
 * The card owns none of its state; the three MutableState parameters are shared with the caller,
 * so writes here show up wherever those same state objects are read.
 */
class SetLoggingCardContent2(private val exercise: ExerciseDefinition?, private val reps: Int, private val weight: Double, private val onWeightChange: (Double) -> Unit, private val rpe: Int, private val onRpeChange: (Int) -> Unit, private val isDone: Boolean, private val notes: String, private val onDoneChange: (Boolean) -> Unit, private val expanded: MutableState<Boolean>, private val detailsVisible: MutableState<Boolean>, private val setNumber: Int, private val onRemove: ((String) -> Unit)?, private val pickerVisible: MutableState<Boolean>) {

    /**
     * As a ColumnScope extension this can only be invoked with a ColumnScope receiver, for example
     * with(card) { Content() } inside a Column.
     */
    @Composable
    public final fun ColumnScope.Content() {
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp),
          horizontalAlignment = Alignment.Start
        ) {
          // 1. Header
          Row(
            modifier = Modifier
              .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
          ) {
            // Tags take the left header slot only when an exercise is chosen and has at least one
            // tag; a chosen exercise with no tags falls back to the set number.
            if (exercise != null && exercise.tags.isNotEmpty()) {
              Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
              ) {
                // At most three tags are shown in the header
                for (tag in exercise.tags.take(3)) {
                  tagPill(tag.hashtag);
                }
              }
            } else {
              // setNumber is zero-based, so setNumber 0 is displayed as 1 and setNumber 2 as 3.
              Text(
                text = "第 " + (setNumber + 1) + " 组",
                fontSize = 14.sp,
                color = Color.Gray
              );
            }

            AnimatedVisibility(
              visible = expanded.value,
              enter = fadeIn(),
              exit = fadeOut()
            ) {
              // The label receives the detailsVisible state object itself rather than its value,
              // so it shares the flag that the done button later clears.
              with(EditStatusLabel(detailsVisible)) {
                Content();
              }
            }
          }

          HorizontalDivider(
            color = Color.LightGray.copy(alpha = 0.3f)
          );

          // 2. Exercise Title & Remove Button
          Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
          ) {
            // Exercise Selector Button
            Box(
              modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(Color(0xFF2196F3).copy(alpha = 0.1f))
                .clickable(onClick = remember {
                  {
                    // Only opens the picker; the chosen exercise comes back to this card through
                    // the exercise constructor value on a later composition.
                    pickerVisible.value = true;
                  }
                })
                .padding(horizontal = 20.dp, vertical = 10.dp),
              contentAlignment = Alignment.Center
            ) {
              // Gray marks the unselected placeholder text, while the arrow icon below stays blue
              // in both cases.
              val textColor = if (exercise != null) Color(0xFF2196F3) else Color.Gray;
              Row(
              horizontalArrangement = Arrangement.spacedBy(8.dp),
              verticalAlignment = Alignment.CenterVertically
            ) {
              Text(
                text = exercise?.name ?: "选择动作",
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
              );
              Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF2196F3)
              );
            }
            }

            if (exercise != null) {
              // The remove button needs both a chosen exercise and a callback; with either
              // missing, the title row holds only the selector.
              if (onRemove != null) {
                IconButton(
                  onClick = remember(onRemove, notes) {
                    {
                      // notes is passed as the argument, and the lambda is remembered with
                      // onRemove and notes as keys so a changed value rebuilds it.
                      onRemove.invoke(notes);
                    }
                  },
                  modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF9C27B0).copy(alpha = 0.1f)),
                  content = WorkoutComposables2.removeButtonIcon
                );
              }
            }
          }

          // 3. Input Controls
          if (exercise != null) {
            // Controls appear only once an exercise is chosen, since they take the definition
            // along with the current reps, weight and rpe.
            inputControlsSection(
              exercise,
              reps,
              weight,
              onWeightChange,
              rpe,
              onRpeChange
            );
          }

          // 4. Done Button
          Button(
            onClick = remember(exercise, notes, weight, rpe, reps, onDoneChange, expanded, detailsVisible) {
              {
                // The button is disabled when exercise is null, so this branch is expected to run;
                // the check also lets exercise be used as non-null below.
                if (exercise != null) {
                  // Copies the definition field by field and wraps the current reps, weight, rpe
                  // and notes as a one-element set list.
                  val activeExercise = ActiveExercise(exercise.id, exercise.name, exercise.difficultyLevel, exercise.muscleGroup, exercise.skillLevel, exercise.tags, exercise.voiceCommands, listOf(WorkoutSet(reps, weight, rpe, notes)));
                  HistoryModels.logExerciseSession(activeExercise);
                }

                // Marks the set done before collapsing; clearing expanded also hides the
                // edit-status label through its AnimatedVisibility.
                onDoneChange.invoke(true);
                expanded.value = false;
                detailsVisible.value = false;
              }
            },
            modifier = Modifier
              .fillMaxWidth()
              .height(48.dp),
            enabled = exercise != null,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
              containerColor = if (isDone) Color(0xFFFF9800) else Color(0xFF2196F3)
            )
          ) {
            // The label depends only on isDone, matching the container color, which turns orange
            // when done and stays blue otherwise.
            with(SetActionButtonContent(isDone)) {
              Content();
            }
          }
        }
    }
}
