/*
 * Builds and shows themed AlertDialogs for messages, confirmations and app exits. Each static
 * method fills an AlertDialog.Builder with a title (the app name when none is passed), a message
 * or custom view, and translated Accept, Cancel or Go buttons. It then calls show inside a try
 * that drops any exception, so a dialog that cannot be shown fails without a sign to the caller.
 * Most button handlers run the caller's listener and then dismiss, and the timestamp variants put
 * a styled date above the message in a scrollable TextView. One instance method does the same with
 * the Context kept by the constructor.
 */
package com.zenmeren.moviltik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DialogUtils {

  /**
   * Read only by the instance showDialog(String, String); every static method takes its own
   * Context instead.
   */
  private Context mContext;

  public DialogUtils(Context c) {
    mContext = c;
  }

  /**
   * Shows a message under the app-name title with a single Accept button; because it is
   * cancelable, back press also closes it.
   */
  public static void showDialog(Context context, String msg) {
    // With a null context the method returns before a builder is made, so nothing is shown and
    // nothing throws.
    if (context == null) {
      return;
    }
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
        .setTitle(context.getString(R.string.app_name))
        .setMessage(msg)
        .setCancelable(true)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> dialog.dismiss());
    // Any exception from show is swallowed here, as in every method below, so the caller never
    // learns that the dialog did not appear.
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Cancelling with back press reaches the listener once, through the dismiss that follows the
   * cancel. The button path reaches it once, via dismiss.
   */
  public static void showDialog(Context context, DialogInterface.OnDismissListener listener, String msg) {
    // With no context no dialog exists, so the dismiss listener is never called; callers waiting
    // on it must handle that case themselves.
    if (context == null) {
      return;
    }
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
        .setTitle(context.getString(R.string.app_name))
        .setMessage(msg)
        .setCancelable(true)
        .setOnDismissListener(listener)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> {
          dialog.dismiss();
        });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Accept finishes the activity and then closes the dialog; activity must be non-null because
   * getString is called on it before any try.
   */
  public static void showDialogWithActivityToFinish(final Activity activity, String msg) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        .setTitle(activity.getString(R.string.app_name))
        .setMessage(msg)
        .setCancelable(true)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> {
          // finish is wrapped so that an exception from it cannot keep dismiss from running.
          try {
            activity.finish();
          } catch (Exception ignored) {
          }
          dialog.dismiss();
        });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * The caller's listener goes straight onto Accept with no wrapper, so it may be null and the
   * button then only closes the dialog; Cancel has no listener and just closes it.
   */
  public static void showDialogWithListener(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title).setMessage(msg)
        .setCancelable(true)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), listener)
        .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null);
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

    /**
     * Same as showDialogWithListener without the Cancel button, so Accept and back press are the
     * only ways out.
     */
    public static void showDialogWithListenerSingleButton(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title).setMessage(msg)
                .setCancelable(true)
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), listener);
        try {
            builder.show();
        } catch (Exception ignored) {
        }
    }

  /**
   * Not cancelable and untitled: back press does nothing, and Accept finishes the given activity
   * before dismissing.
   */
  public static void showNoConnectionDialog(final MoviltikBaseActivity activity, boolean flag) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INICIANDO_APP_CONEXION)).setCancelable(false)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            activity.finish();
            dialog.dismiss();
          }
        });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Not cancelable, so Accept is the only way out, and it kills this app's own process by its pid
   * instead of finishing an activity; activity lifecycle callbacks get no chance to run.
   */
  public static void showNoConnectionDialogAndExit(Context context) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
        .setTitle(context.getString(R.string.app_name))
        .setMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INICIANDO_APP_CONEXION))
        .setCancelable(false)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, s) -> android.os.Process.killProcess(android.os.Process.myPid()));
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Same as the app-name variant but with a caller-given title, and with no null check on the
   * context.
   */
  public static void showDialog(Context context, String title, String msg) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title).setMessage(msg)
        .setCancelable(true)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> dialog.dismiss());
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * cancelable is a Boolean unboxed for setCancelable, so null throws a NullPointerException
   * outside the try; false leaves Accept as the only way to close.
   */
  public static void showDialog(Context context, Boolean cancelable, String title, String msg) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title)
        .setMessage(msg)
        .setCancelable(cancelable)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> dialog.dismiss());
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * No setCancelable call, so the builder default applies. Accept gets the caller's listener
   * unwrapped, so it may be null; Cancel only dismisses.
   */
  public static void showDialogWithAceptCancelButton(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title)
        .setMessage(msg)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), listener)
        .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, id) -> dialog.dismiss());
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Same as the four-argument variant but with explicit cancelability, under the same Boolean
   * unboxing rule.
   */
  public static void showDialogWithAceptCancelButton(Context context, Boolean cancelable, String title, String msg, DialogInterface.OnClickListener listener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title)
        .setCancelable(cancelable)
        .setMessage(msg)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), listener)
        .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, id) -> dialog.dismiss());
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Both listeners are set directly, so either may be null, and that button then just closes the
   * dialog.
   */
  public static void showDialogWithAceptCancelButton(Context context, Boolean cancelable, String title, String msg, DialogInterface.OnClickListener acceptListener, DialogInterface.OnClickListener cancelListener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title)
        .setCancelable(cancelable)
        .setMessage(msg)
        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), acceptListener)
        .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), cancelListener);
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Unlike the direct-listener variants, Accept calls listener from a lambda, so a null listener
   * throws on click; the dialog is dismissed only after the listener returns.
   */
  public static void showDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title).setMessage(msg).setCancelable(true).setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> {
      listener.onClick(dialog, id);
      dialog.dismiss();
    });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Cancelable form of the variant above: a null cancelable throws on unboxing, and a null
   * listener throws on click.
   */
  public static void showDialog(Context context, Boolean cancelable, String title, String msg, DialogInterface.OnClickListener listener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title).setMessage(msg).setCancelable(cancelable).setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> {
      listener.onClick(dialog, id);
      dialog.dismiss();
    });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Both buttons call their listener from a lambda and then dismiss, so both listeners must be
   * non-null; back press cancels without calling either one.
   */
  public static void showDialogWithAceptCancelButton(Context context, String title, String msg, DialogInterface.OnClickListener acceptListener, DialogInterface.OnClickListener cancelListener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title).setMessage(msg).setCancelable(true).setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> {
      acceptListener.onClick(dialog, id);
      dialog.dismiss();
    }).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, id) -> {
      cancelListener.onClick(dialog, id);
      dialog.dismiss();
    });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Same wiring as the Accept/Cancel variant above, but the positive label is the translated Go
   * text.
   */
  public static void showDialogWithGoCancelButton(Context context, String title, String msg, DialogInterface.OnClickListener goListener, DialogInterface.OnClickListener cancelListener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title).setMessage(msg).setCancelable(true).setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_IR), (dialog, id) -> {
      goListener.onClick(dialog, id);
      dialog.dismiss();
    }).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, id) -> {
      cancelListener.onClick(dialog, id);
      dialog.dismiss();
    });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

    /**
     * Joins date and message into one string so a single TextView can style the two parts
     * differently; date must be non-null, because format runs on it before the try.
     */
    public static void showTimestampDialog(Context context, String title, Date date, String msg, DialogInterface.OnClickListener listener) {

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyy HH:mm", Locale.getDefault());

        String formattedDate = format.format(date);
        // The two newlines leave a blank line between the date and the message.
        String s = formattedDate + "\n\n" + msg;
        Spannable spannable = new SpannableString(s);
        // Span bounds come from formattedDate: for a 16-character date and a 10-character message,
        // s has 28 characters, semibold covers 0 to 16 and light covers 16 to 28, the two newlines
        // included.
        spannable.setSpan(new CustomTypefaceSpan("sans-serif",
                        FontUtils.getInstance().getMontserratSemiBoldTypeface()), 0, formattedDate.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif",
                        FontUtils.getInstance().getMontserratLightTypeface()), formattedDate.length(),
                s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The view is built in code: padding values are pixels, and the text color is fixed to
        // black whatever the theme.
        TextView tv = new TextView(context);

        tv.setText(spannable);
        tv.setTextColor(Color.BLACK);
        // Lets a long message scroll inside the TextView instead of stretching the dialog.
        tv.setMovementMethod(new ScrollingMovementMethod());
        tv.setPadding(25, 10, 10, 10);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(title)
                .setView(tv)
                .setCancelable(true)
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> {
                    // listener is called from the lambda, so it must be non-null or the click
                    // throws.
                    listener.onClick(dialog, id);
                    dialog.dismiss();
                });
        try {
            builder.show();
        } catch (Exception ignored) {
        }

    }

    /**
     * Same date-above-message layout as showTimestampDialog, with Go and Cancel buttons whose
     * listeners must both be non-null.
     */
    public static void showDialogTimestampWithGoCancelButton(Context context, String title, Date date, String msg, DialogInterface.OnClickListener goListener, DialogInterface.OnClickListener cancelListener) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyy HH:mm", Locale.getDefault());

        String formattedDate = format.format(date);
        String s = formattedDate + "\n\n" + msg;
        Spannable spannable = new SpannableString(s);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif",
                        FontUtils.getInstance().getMontserratSemiBoldTypeface()), 0, formattedDate.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif",
                        FontUtils.getInstance().getMontserratLightTypeface()), formattedDate.length(),
                s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tv = new TextView(context);

        tv.setText(spannable);
        tv.setTextColor(Color.BLACK);
        tv.setMovementMethod(new ScrollingMovementMethod());
        tv.setPadding(25, 10, 10, 10);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(title)
                .setView(tv)
                .setCancelable(true)
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_IR), (dialog, id) -> {
                    goListener.onClick(dialog, id);
                    dialog.dismiss();
                }).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, id) -> {
                    cancelListener.onClick(dialog, id);
                    dialog.dismiss();
                });
        try {
            builder.show();
        } catch (Exception ignored) {
        }
    }

  /**
   * The caller supplies both button labels; both listeners are called from lambdas, so neither may
   * be null.
   */
  public static void showDialog(Context c, String title, String msg, String aceptar, DialogInterface.OnClickListener acceptListener, String cancel, DialogInterface.OnClickListener cancelListener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(c, R.style.AlertDialogTheme).setCancelable(true).setTitle(title).setMessage(msg).setPositiveButton(aceptar, (dialog, id) -> {
      acceptListener.onClick(dialog, id);
      dialog.dismiss();
    }).setNegativeButton(cancel, (dialog, id) -> {
      cancelListener.onClick(dialog, id);
      dialog.dismiss();
    });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * cancelabel is unboxed for setCancelable, so null throws before show is reached.
   */
  public static void showDialog(Context c, Boolean cancelabel, String title, String msg, String aceptar, DialogInterface.OnClickListener acceptListener, String cancel, DialogInterface.OnClickListener cancelListener) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(c, R.style.AlertDialogTheme).setCancelable(cancelabel).setTitle(title).setMessage(msg).setPositiveButton(aceptar, (dialog, id) -> {
      acceptListener.onClick(dialog, id);
      dialog.dismiss();
    }).setNegativeButton(cancel, (dialog, id) -> {
      cancelListener.onClick(dialog, id);
      dialog.dismiss();
    });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

  /**
   * Uses the Context given to the constructor; otherwise it is the same as showDialog(Context,
   * String, String).
   */
  public void showDialog(String title, String msg) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme).setTitle(title).setMessage(msg).setCancelable(true).setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> {
      dialog.dismiss();

    });
    try {
      builder.show();
    } catch (Exception ignored) {
    }
  }

    /**
     * Same dialog as showDialog(Context, OnDismissListener, String) with reordered arguments, but
     * without the null-context check, so a null context throws from getString before the try.
     */
    public static void showDefaultAppDialog(Context context, String msg, DialogInterface.OnDismissListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(msg)
                .setCancelable(true)
                .setOnDismissListener(listener)
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, id) -> {
                    dialog.dismiss();
                });
        try {
            builder.show();
        } catch (Exception ignored) {
        }
    }

}
