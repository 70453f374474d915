package app.core;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import app.core.eex;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;

import org.json.JSONObject;

public final class HuaweiInstructionsRepository extends ViewModel {
   private static char[] keyChars;
   // Rolling counters; their parity selects between the code paths below.
   private static int branchCounter = 1;
   private static int branchCounterShadow;
   final AnalyticsTracker tracking;
   final SettingsListAction setHuaweiUltraPowerIntroductionShownUseCase;
   final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;
   final UpstreamEventBuilder launchHuaweiBatterySettingsUseCase;
   final SettingToggleAction setHuaweiUltraPowerFollowUpShownUseCase;
   final HuaweiIntroTimeRecorder setTimeForHuaweiIntroductionShownUseCase;
   // Raised by HuaweiInstructionsFragment; each is answered by the observer of the same name below.
   public final MutableLiveData<Unit> navigateEvent = new MutableLiveData<>();
   public final MutableLiveData<Boolean> didNotStartEvent = new MutableLiveData<>();
   public final MutableLiveData<Boolean> followUpEvent = new MutableLiveData<>();
   public final MutableLiveData<Boolean> continueEvent = new MutableLiveData<>();
   public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
   private final Observer<Unit> navigateObserver;
   private final Observer<Boolean> didNotStartObserver;
   private final Observer<Boolean> followUpObserver;
   private final Observer<Boolean> continueObserver;
   private final Observer<Boolean> closeObserver;

   static {
      initKeyChars();
      int next = branchCounter + 9;
      branchCounterShadow = next % 128;
      if (next % 2 != 0) {
         int trap = 98 / 0;
      }
   }

   public HuaweiInstructionsRepository(AnalyticsTracker tracking, SettingsListAction setHuaweiUltraPowerIntroductionShownUseCase, OnboardingFlowResolver advanceToNextLaunchTargetUseCase, UpstreamEventBuilder launchHuaweiBatterySettingsUseCase, SettingToggleAction setHuaweiUltraPowerFollowUpShownUseCase, HuaweiIntroTimeRecorder setTimeForHuaweiIntroductionShownUseCase) {
      super();
      eex.IconCompatParcelizer(tracking, "tracking");
      eex.IconCompatParcelizer(setHuaweiUltraPowerIntroductionShownUseCase, "setHuaweiUltraPowerIntroductionShownUseCase");
      eex.IconCompatParcelizer(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
      eex.IconCompatParcelizer(launchHuaweiBatterySettingsUseCase, "launchHuaweiBatterySettingsUseCase");
      eex.IconCompatParcelizer(setHuaweiUltraPowerFollowUpShownUseCase, "setHuaweiUltraPowerFollowUpShownUseCase");
      eex.IconCompatParcelizer(setTimeForHuaweiIntroductionShownUseCase, "setTimeForHuaweiIntroductionShownUseCase");
      this.tracking = tracking;
      this.setHuaweiUltraPowerIntroductionShownUseCase = setHuaweiUltraPowerIntroductionShownUseCase;
      this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
      this.launchHuaweiBatterySettingsUseCase = launchHuaweiBatterySettingsUseCase;
      this.setHuaweiUltraPowerFollowUpShownUseCase = setHuaweiUltraPowerFollowUpShownUseCase;
      this.setTimeForHuaweiIntroductionShownUseCase = setTimeForHuaweiIntroductionShownUseCase;
      // navigate opens the battery settings; the others act only on true: didNotStart stores the
      // time the introduction was shown, followUp and continue mark the follow-up and the
      // introduction as shown, close advances the launch flow.
      this.navigateObserver = unit -> launchHuaweiBatterySettingsUseCase.execute(null);
      this.didNotStartObserver = value -> {
         if (Boolean.TRUE.equals(value)) {
            setTimeForHuaweiIntroductionShownUseCase.doWork(true);
         }
      };
      this.followUpObserver = value -> {
         if (Boolean.TRUE.equals(value)) {
            setHuaweiUltraPowerFollowUpShownUseCase.handle(true);
         }
      };
      this.continueObserver = value -> {
         if (Boolean.TRUE.equals(value)) {
            setHuaweiUltraPowerIntroductionShownUseCase.handle(true);
         }
      };
      this.closeObserver = value -> {
         if (Boolean.TRUE.equals(value)) {
            advanceToNextLaunchTargetUseCase.handle(true);
         }
      };
      this.navigateEvent.observeForever(this.navigateObserver);
      this.didNotStartEvent.observeForever(this.didNotStartObserver);
      this.followUpEvent.observeForever(this.followUpObserver);
      this.continueEvent.observeForever(this.continueObserver);
      this.closeEvent.observeForever(this.closeObserver);
   }

   public final AnalyticsTracker getAnalytics() {
      return this.tracking;
   }

   @Override
   protected void onCleared() {
      this.navigateEvent.removeObserver(this.navigateObserver);
      this.didNotStartEvent.removeObserver(this.didNotStartObserver);
      this.followUpEvent.removeObserver(this.followUpObserver);
      this.continueEvent.removeObserver(this.continueObserver);
      this.closeEvent.removeObserver(this.closeObserver);
   }

   public final JSONObject instructionJson(HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType instructionType) {
      int next = branchCounter + 5;
      branchCounterShadow = next % 128;
      int parity = next % 2;
      eex.IconCompatParcelizer(instructionType, "instructionType");
      JSONObject json = this.tracking.buildParams("huawei_instructions_type", instructionTypeKey(instructionType));
      next = branchCounter + 93;
      branchCounterShadow = next % 128;
      parity = next % 2;
      return json;
   }

   private static String instructionTypeKey(HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType instructionType) {
      int next = branchCounter + 125;
      branchCounterShadow = next % 128;
      int parity = next % 2;
      int ordinal = instructionType.ordinal();
      if (ordinal == 0) {
         return "huawei_instructions_ultra_power_introduction";
      }

      next = branchCounter + 107;
      branchCounterShadow = next % 128;
      parity = next % 2;
      if (ordinal != 1) {
         throw new NoWhenBranchMatchedException();
      }

      next = branchCounterShadow + 5;
      branchCounter = next % 128;
      parity = next % 2;
      return "huawei_instructions_ultra_power_follow_up";
   }

   static String pressedActionFor(HuaweiInstructionsRepository.InstructionCursorMapper.InstructionType instructionType) {
      int next = branchCounterShadow + 95;
      branchCounter = next % 128;
      int mapped = InstructionTypeSwitchMap.$SwitchMap$app$core$HuaweiInstructionsRepository$InstructionCursorMapper$InstructionType[instructionType.ordinal()];
      if (mapped == 1) {
         return "settings_pressed_action";
      }

      next = branchCounterShadow + 55;
      branchCounter = next % 128;
      if (next % 2 != 0) {
         if (mapped == 2) {
            int tail = branchCounter + 101;
            branchCounterShadow = tail % 128;
            int parity = tail % 2;
            return "continue_pressed_action";
         }
      } else if (mapped == 4) {
         int tail = branchCounter + 101;
         branchCounterShadow = tail % 128;
         int parity = tail % 2;
         return "continue_pressed_action";
      }

      throw new NoWhenBranchMatchedException();
   }

   static String decodeWithKey(byte[] flags, int[] encodedArray, boolean shouldReverse) {
      int offset = encodedArray[0];
      int length = encodedArray[1];
      int shift = encodedArray[2];
      int rotation = encodedArray[3];
      char[] source = keyChars;
      char[] chars = new char[length];
      System.arraycopy(source, offset, chars, 0, length);
      if (flags != null) {
         int next = branchCounterShadow + 75;
         branchCounter = next % 128;
         char[] decoded = new char[length];
         int index = next % 2 == 0 ? 1 : 0;
         char previous = '\u0000';
         for (; index < length; index++) {
            if (flags[index] == 1) {
               decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
            } else {
               decoded[index] = (char) ((chars[index] << 1) - previous);
            }
            previous = decoded[index];
         }
         chars = decoded;
      }

      if (rotation > 0) {
         int next = branchCounterShadow + 1;
         branchCounter = next % 128;
         char[] copy = new char[length];
         if (next % 2 == 0) {
            System.arraycopy(chars, 0, copy, 1, length);
            int split = length << rotation;
            System.arraycopy(copy, 1, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
         } else {
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
         }
      }

      if (shouldReverse) {
         char[] reversed = new char[length];
         for (int index = 0; index < length; index++) {
            reversed[index] = chars[length - index - 1];
         }
         chars = reversed;
      }

      if (shift > 0) {
         for (int index = 0; index < length; index++) {
            int step = branchCounterShadow + 33;
            branchCounter = step % 128;
            int parity = step % 2;
            chars[index] -= encodedArray[2];
         }
      }

      String result = new String(chars);
      int tail = branchCounter + 111;
      branchCounterShadow = tail % 128;
      if (tail % 2 != 0) {
         int trap = ((Object[]) null).length;
         return result;
      }

      return result;
   }

   static void initKeyChars() {
      keyChars = new char[]{};
   }

   public static class InstructionCursorMapper {
      public static final HuaweiInstructionsRepository.InstructionCursorMapper INSTANCE = new HuaweiInstructionsRepository.InstructionCursorMapper();

      private InstructionCursorMapper() {
      }

      public Object read(Object data) {
         Cursor cursor = (Cursor) data;
         List instructions = new ArrayList<>();

         while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder().setBackendName(cursor.getString(1)).setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
            String extras = cursor.getString(3);
            instructions.add(builder.setExtras(extras == null ? null : Base64.decode(extras, 0)).build());
         }

         return instructions;
      }

      public InstructionCursorMapper(Object... values) {
         eex.IconCompatParcelizer(values, "values");
      }

      public enum InstructionType {
         ULTRA_POWER_INTRODUCTION,
         ULTRA_POWER_FOLLOW_UP
      }
   }
}
