/*
 * Shows eighteen image buttons, each tied to one raw audio clip: a tap plays that clip through one
 * shared MediaPlayer, and, only when the "write" preference is set, a long press opens a dialog
 * that makes the same clip the device's default ringtone or notification sound. onCreateView
 * inflates the layout, reads the "write" flag once, and wires every button's tap to onClick plus,
 * under that flag, an inline long-press listener holding that button's clip name. onClick reads
 * the "loop" preference on each tap and swaps mp for a fresh player. setUserVisibleHint stops mp
 * when the shown fragment is told it is no longer visible, and onDestroyView releases it and
 * clears the field, so a tap after the view is rebuilt starts from a null player.
 */
package com.veldeto.glisa;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * Serves as the single tap listener for all eighteen buttons, which is why it implements
 * View.OnClickListener: each button passes this to setOnClickListener, and onClick tells them
 * apart by view id. Long presses work differently, with a separate anonymous listener per button
 * that has its clip name written into it.
 */
public class Tab2 extends Fragment
        implements View.OnClickListener
{

    /**
     * The single player for tap playback. onClick releases it and replaces it on every tap, so at
     * most one tapped sound plays at a time. It stays null until the first tap, and is null again
     * once the view is destroyed.
     */
    MediaPlayer mp;
    /**
     * Copy of the "loop" preference, taken at the start of each onClick; it decides whether the
     * player created for that tap repeats. A change to the preference affects the next tap, not a
     * sound that is already playing.
     */
    boolean loop;
    /**
     * Copy of the "write" preference, false when the key is absent, read once in onCreateView. It
     * only decides whether long-press listeners get attached, so a change takes effect the next
     * time the view is created, not on a view that is already built.
     */
    boolean writeAllowed;

    /**
     * Builds the tab's view and wires every button. Each of the eighteen blocks below repeats one
     * pattern: find imageButtonN, route its tap to onClick, and, when writeAllowed is true, attach
     * a long-press dialog whose choices point at raw/kittenN. Adding a button means a new view id
     * here, a matching case in onClick, and the same number N in the resource id, the URI strings
     * and R.raw.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here too would give the view a parent twice and fail.
        final View v = inflater.inflate(R.layout.tab_2, container, false);
        // Both "write" here and "loop" in onClick come from the app's default shared preferences,
        // and each defaults to false when its key has never been stored.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        writeAllowed = preferences.getBoolean("write", false);

        // Button 1 is tied to kitten1 in two places: R.raw.kitten1 in onClick and raw/kitten1 in
        // the URI strings below. The layout tab_2 must contain this id, because the next line uses
        // the result directly.
        ImageButton btn1 = v.findViewById(R.id.imageButton1);
        // Passing this sends the tap to onClick, where the case for R.id.imageButton1 picks the
        // clip.
        btn1.setOnClickListener(this);
        // When writeAllowed is false no long-press listener is set, and the button responds only
        // to taps.
        if(writeAllowed)
        {
            // Each long press builds a new Dialog. Only this callback and the listeners set on the
            // dialog's buttons below refer to it.
            btn1.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    // The dialog takes the activity as its context, because a dialog needs a
                    // window-bearing context. The application context is used only for the
                    // settings write and the Ringtone lookup further down.
                    final Dialog dialog = new Dialog(getActivity());
                    // setContentView must come before the findViewById calls below. The ringtone,
                    // notification and close ids are looked up in dialog_layout, so that layout
                    // has to keep all three.
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    // Showing the dialog before its buttons are wired does no harm: the listeners
                    // are set within this same callback on the main thread, before any touch on
                    // the dialog can be delivered.
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    // The ringtone choice writes the clip as the system default ringtone, confirms
                    // with a toast, then plays a preview. The dialog stays open afterwards, so the
                    // user can also choose the notification option for the same clip before
                    // closing.
                    dialogRingtone.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The android.resource scheme names a raw resource by package,
                            // resource type and entry name, so this string must match both the
                            // owning package and the entry name kitten1. Renaming the file changes
                            // R.raw for onClick automatically, but this literal has to be edited
                            // by hand.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten1");
                            // Writes the system setting for TYPE_RINGTONE, which persists beyond
                            // this app's process. Changing system settings needs the matching
                            // permission on the device. The toast and preview come after this
                            // call, so they run only if it returns normally.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            // The toast text is R.string.ringtone, different from the
                            // R.string.notification used by the other choice, so the user can tell
                            // which default was written.
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            // The preview is a Ringtone built from the same URI and kept apart
                            // from mp. It is a local, so the fragment holds no handle to it, and
                            // neither setUserVisibleHint nor onDestroyView touches it.
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    // Matches the ringtone choice except for TYPE_NOTIFICATION and the toast
                    // string. Both choices write the same raw/kitten1 URI, each into a different
                    // system default.
                    dialogNotification.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten1");
                            // TYPE_NOTIFICATION replaces the default notification sound with
                            // raw/kitten1 and leaves the default ringtone unchanged.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    // Close is the only control here wired to dismiss; the two choices above leave
                    // the dialog open.
                    dialogClose.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                        }
                    });

                    // Returning true marks the long press as consumed, so lifting the finger
                    // afterwards does not also fire onClick and start kitten1 playing.
                    return true;
                }
            });
        }

        // Button 2 follows the same pattern as button 1 with every 1 replaced by 2: imageButton2,
        // R.raw.kitten2 in onClick, and raw/kitten2 in the URIs below.
        ImageButton btn2 = v.findViewById(R.id.imageButton2);
        btn2.setOnClickListener(this);
        // The same flag guards every button. writeAllowed was read once before any button was
        // wired, so either all eighteen buttons get long-press dialogs or none do.
        if(writeAllowed)
        {
            btn2.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Only the trailing entry name differs from button 1's URI. For
                            // example, a long press on button 2 followed by the ringtone choice
                            // makes raw/kitten2 the system ringtone and replaces the previous
                            // default, even one set from another button here.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten2");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten2");
                            // Writes raw/kitten2 as the default notification sound. There is one
                            // system default per type, so a later notification choice from any
                            // other button overwrites it.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                        }
                    });

                    // Consumes the long press so the tap handler for imageButton2 does not also
                    // run on release.
                    return true;
                }
            });
        }

        // Button 3 maps to R.id.imageButton3, R.raw.kitten3 and raw/kitten3.
        ImageButton btn3 = v.findViewById(R.id.imageButton3);
        btn3.setOnClickListener(this);
        if(writeAllowed)
        {
            btn3.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    // The dialog variable is final so that the close listener below can capture it
                    // and dismiss this particular dialog.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // raw/kitten3 here must name the same clip as R.raw.kitten3 in
                            // onClick, so that the sound the user hears on a tap is the one that
                            // becomes the ringtone.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten3");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            // The preview plays through a Ringtone, not through mp, so the loop
                            // preference read in onClick is not applied to it.
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten3");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // dismiss only closes this dialog; the defaults already written by the
                            // other two choices stay in place.
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 4 maps to imageButton4, R.raw.kitten4 and raw/kitten4.
        ImageButton btn4 = v.findViewById(R.id.imageButton4);
        btn4.setOnClickListener(this);
        if(writeAllowed)
        {
            btn4.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Uri.parse only splits the string into scheme, authority and path; it
                            // checks nothing against the app's resources.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten4");
                            // The system write and the Ringtone lookup both take the application
                            // context, which does not depend on the dialog or the activity staying
                            // open.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten4");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                        }
                    });

                    // Returning true keeps a long press on button 4 from also counting as a tap.
                    return true;
                }
            });
        }


        // Button 5 maps to imageButton5, R.raw.kitten5 and raw/kitten5.
        ImageButton btn5 = v.findViewById(R.id.imageButton5);
        btn5.setOnClickListener(this);
        if(writeAllowed)
        {
            btn5.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The authority between the scheme and /raw/ is resolved as the
                            // package that owns the resource, and the path after it selects the
                            // entry, here kitten5.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten5");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten5");
                            // The notification choice for button 5 stores raw/kitten5 under
                            // TYPE_NOTIFICATION; the toast and preview follow only after that
                            // write.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Closing the dialog for button 5 discards only the dialog; the
                            // preview started by either choice keeps its own lifetime.
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 6 maps to imageButton6, R.raw.kitten6 and raw/kitten6.
        ImageButton btn6 = v.findViewById(R.id.imageButton6);
        btn6.setOnClickListener(this);
        if(writeAllowed)
        {
            btn6.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // Choosing the ringtone option on button 6 stores raw/kitten6 under
                            // TYPE_RINGTONE, after which R.string.ringtone is toasted and the clip
                            // previewed once.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten6");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten6");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                        }
                    });

                    // Consumes the long press for button 6, the same as for every other button.
                    return true;
                }
            });}

        // Button 7 maps to imageButton7, R.raw.kitten7 and raw/kitten7.
        ImageButton btn7 = v.findViewById(R.id.imageButton7);
        btn7.setOnClickListener(this);
        if(writeAllowed)
        {
            btn7.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The ringtone URI for button 7 ends in kitten7; the rest of the
                            // string is identical across all eighteen blocks.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten7");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten7");
                            // The notification write for button 7 uses the same URI as its
                            // ringtone write, so choosing both makes kitten7 the default for both
                            // types.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                        }
                    });

                    // Returning true here stops the tap handler from playing kitten7 when the
                    // finger lifts after a long press.
                    return true;
                }
            });
        }

        // Button 8 maps to imageButton8, R.raw.kitten8 and raw/kitten8.
        ImageButton btn8 = v.findViewById(R.id.imageButton8);
        btn8.setOnClickListener(this);
        if(writeAllowed)
        {
            btn8.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // A long press on button 8 and then the ringtone choice sets
                            // raw/kitten8 as the default ringtone and previews it.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten8");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten8");
                            // Sets raw/kitten8 as the default notification sound; the earlier
                            // ringtone choice, if made, is kept separately under TYPE_RINGTONE.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 9 maps to imageButton9, R.raw.kitten9 and raw/kitten9.
        ImageButton btn9 = v.findViewById(R.id.imageButton9);
        btn9.setOnClickListener(this);
        if(writeAllowed)
        {
            btn9.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // raw/kitten9 is resolved by name at the moment the system opens the
                            // URI, not when this string is built.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten9");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten9");
                            // Stores raw/kitten9 under TYPE_NOTIFICATION; the Ringtone preview two
                            // lines later plays the same URI once.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 10 maps to imageButton10, R.raw.kitten10 and raw/kitten10. The two-digit suffix
        // is just part of the entry name, the same as in R.raw.kitten10.
        ImageButton btn10 = v.findViewById(R.id.imageButton10);
        btn10.setOnClickListener(this);
        if(writeAllowed)
        {
            btn10.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The entry name kitten10 must match the raw file name exactly; unlike
                            // R.raw.kitten10, this string is not checked when the app is built.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten10");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten10");
                            // The notification choice for button 10 writes raw/kitten10 into the
                            // notification default and leaves the ringtone default unchanged.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 11 maps to imageButton11, R.raw.kitten11 and raw/kitten11.
        ImageButton btn11 = v.findViewById(R.id.imageButton11);
        btn11.setOnClickListener(this);
        if(writeAllowed) {
            btn11.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Ringtone choice for button 11: raw/kitten11 becomes the system
                            // ringtone, then the toast and a single preview follow.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten11");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI);
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten11");
                            // Notification choice for button 11, writing the same raw/kitten11 URI
                            // into the notification default.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI);
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 12 maps to imageButton12, R.raw.kitten12 and raw/kitten12.
        ImageButton btn12 = v.findViewById(R.id.imageButton12);
        btn12.setOnClickListener(this);
        if(writeAllowed)
        {
            btn12.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // For button 12 the URI ends in kitten12, matching the R.raw.kitten12
                            // case in onClick.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten12");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten12");
                            // Writes raw/kitten12 as the notification sound. Choosing it again
                            // from the same dialog writes the same value a second time and plays
                            // another preview.
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 13 maps to imageButton13, R.raw.kitten13 and raw/kitten13.
        ImageButton btn13 = v.findViewById(R.id.imageButton13);
        btn13.setOnClickListener(this);
        if(writeAllowed)
        {
            btn13.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Ringtone choice for button 13. Each click on it repeats the write,
                            // the toast and a new preview, because nothing disables the button
                            // after use.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten13");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten13");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 14 maps to imageButton14, R.raw.kitten14 and raw/kitten14.
        ImageButton btn14 = v.findViewById(R.id.imageButton14);
        btn14.setOnClickListener(this);
        if(writeAllowed)
        {
            btn14.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // raw/kitten14 becomes the system ringtone, so the number in this
                            // string has to stay in step with the imageButton14 id above it.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten14");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI);
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten14");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI);
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 15 maps to imageButton15, R.raw.kitten15 and raw/kitten15.
        ImageButton btn15 = v.findViewById(R.id.imageButton15);
        btn15.setOnClickListener(this);
        if(writeAllowed)
        {
            btn15.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Ringtone choice for button 15. The preview created two lines later
                            // is independent of any tap playback still running on mp, so both can
                            // be heard at once.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten15");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten15");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 16 maps to imageButton16, R.raw.kitten16 and raw/kitten16.
        ImageButton btn16 = v.findViewById(R.id.imageButton16);
        btn16.setOnClickListener(this);
        if(writeAllowed)
        {
            btn16.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // For button 16 the ringtone default becomes raw/kitten16. The toast
                            // confirms the write only by its order after the call; it does not
                            // read the setting back.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten16");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten16");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 17 maps to imageButton17, R.raw.kitten17 and raw/kitten17.
        ImageButton btn17 = v.findViewById(R.id.imageButton17);
        btn17.setOnClickListener(this);
        if(writeAllowed)
        {
            btn17.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // raw/kitten17 becomes the default ringtone; the same URI string
                            // appears again below for the notification choice.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten17");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten17");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    return true;
                }
            });
        }

        // Button 18 is the last one wired and maps to imageButton18, R.raw.kitten18 and
        // raw/kitten18. A button added after it needs the same three names kept in step.
        ImageButton btn18 = v.findViewById(R.id.imageButton18);
        btn18.setOnClickListener(this);
        if(writeAllowed)
        {
            btn18.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_layout);
                    dialog.setTitle(getString(R.string.setas));
                    dialog.show();

                    Button dialogRingtone = dialog.findViewById(R.id.ringtone);
                    Button dialogNotification = dialog.findViewById(R.id.notification);
                    Button dialogClose = dialog.findViewById(R.id.close);

                    dialogRingtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Ringtone choice for button 18, storing raw/kitten18 under
                            // TYPE_RINGTONE.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten18");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogNotification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Notification choice for button 18, storing raw/kitten18 under
                            // TYPE_NOTIFICATION.
                            Uri rtURI = Uri.parse("android.resource://com.veldeto.glisa/raw/kitten18");
                            RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, rtURI );
                            final Toast msg = Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT);
                            msg.show();
                            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), rtURI);
                            r.play();
                        }
                    });

                    dialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // Consumes the long press on button 18, so releasing it does not start
                    // kitten18 through onClick.
                    return true;
                }
            });
        }

        // The view goes back unattached, in line with the inflate call above, and the fragment
        // manager places it in container.
        return v;
    }

    /**
     * Plays the clip for the tapped button through mp. Every case does the same four steps: free
     * any previous player, create a prepared player for R.raw.kittenN, apply loop, and start.
     * Because the old player is freed first, tapping button 3 while kitten7 plays cuts kitten7 off
     * at once and starts kitten3 from the beginning, and tapping the same button again restarts
     * its clip.
     */
    @Override
    public void onClick(View v)
    {
        // The preference is read again on every tap, so toggling "loop" takes effect from the next
        // tap. A sound that is already playing keeps the setting it started with.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        loop = preferences.getBoolean("loop", false);

        // Ids are compared with the generated R.id constants. Any other view id falls through to
        // default and leaves mp untouched.
        switch (v.getId())
        {
            case R.id.imageButton1:
                // Null means either no tap has happened since the fragment was created or
                // onDestroyView has released and cleared the player.
                if (mp != null)
                {
                    // reset returns the player to its idle state and stops playback, then release
                    // frees it. A released player cannot be reused, which is why a new one is
                    // created below.
                    mp.reset();
                    mp.release();
                }
                // MediaPlayer.create returns a player already prepared for the raw resource, so
                // start can follow directly with no prepare call.
                mp = MediaPlayer.create(getActivity(), R.raw.kitten1);
                // Looping must be set on each new player, because the old setting went with the
                // released one. With loop true, kitten1 repeats until another tap, a lost
                // visibility hint or the destruction of the view.
                mp.setLooping(loop);
                // start returns straight away and playback continues in the background, so onClick
                // finishes while the clip is still playing.
                mp.start();
                break;
            // Button 2 plays kitten2 using the same steps. The shallower indentation of the lines
            // after create does not change which case they belong to.
            case R.id.imageButton2:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten2);
            mp.setLooping(loop);
            mp.start();
            break;
            // Button 3 plays kitten3. With loop false the clip plays once, and mp then stays in
            // its completed state until the next tap resets and releases it.
            case R.id.imageButton3:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten3);
                mp.setLooping(loop);
                mp.start();
            break;
            // Button 4 plays kitten4. The null check matters mainly for the first tap after the
            // view is created; later taps find the previous player and free it.
            case R.id.imageButton4:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten4);
                mp.setLooping(loop);
                mp.start();
            break;
            // Button 5 plays kitten5. If setUserVisibleHint stopped the previous player, reset and
            // release still accept it in that stopped state.
            case R.id.imageButton5:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten5);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 6 plays kitten6, replacing whatever clip was started by any earlier tap.
            case R.id.imageButton6:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten6);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 7 plays kitten7. The raw resource chosen here must be the same clip that the
            // long-press URIs for button 7 name.
            case R.id.imageButton7:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten7);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 8 plays kitten8. For example, with loop true a tap on 8 followed by a tap on
            // 8 again frees the looping player and starts a fresh loop from the start.
            case R.id.imageButton8:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten8);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 9 plays kitten9 with the loop value read at the top of this call.
            case R.id.imageButton9:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten9);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 10 plays kitten10; the same release-then-create order keeps at most one tap
            // player alive.
            case R.id.imageButton10:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten10);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 11 plays kitten11.
            case R.id.imageButton11:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten11);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 12 plays kitten12. The previous player is freed before create, so two tap
            // players never exist at the same time.
            case R.id.imageButton12:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten12);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 13 plays kitten13.
            case R.id.imageButton13:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten13);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 14 plays kitten14. Its looping is decided per tap, so one tap may loop and
            // the next may not if the preference changed in between.
            case R.id.imageButton14:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten14);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 15 plays kitten15.
            case R.id.imageButton15:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten15);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 16 plays kitten16.
            case R.id.imageButton16:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten16);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 17 plays kitten17.
            case R.id.imageButton17:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten17);
                mp.setLooping(loop);
                mp.start();
                break;
            // Button 18 plays kitten18, the last case; a new button needs its own case added
            // before default.
            case R.id.imageButton18:
                if (mp != null)
                {
                    mp.reset();
                    mp.release();
                }
                mp = MediaPlayer.create(getActivity(), R.raw.kitten18);
                mp.setLooping(loop);
                mp.start();
                break;
            // Reached only for ids not listed above; no player is created or freed.
            default:
                break;
        }

    }

    /**
     * Stops tap playback when the fragment is told it is no longer visible to the user while it is
     * still shown. The super call comes first so that the stored hint is updated before this check
     * runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false before the view exists and while the fragment is detached or
        // hidden, so a hint arriving in those states does nothing here. For example, a false hint
        // delivered before onCreateView leaves mp alone. A true hint never resumes anything.
        if(this.isVisible() && !isVisibleToUser)
        {
            if(mp!=null)
            {
                // stop leaves the player in its stopped state without freeing it. It cannot start
                // again as it is, but the next tap resets and releases it before creating a new
                // one, and otherwise onDestroyView releases it.
                mp.stop();
            }
        }
    }

    /**
     * Frees the player with the view, so that no sound, looping or not, outlives the tab.
     */
    @Override
    public void onDestroyView()
    {
        // super.onDestroyView runs first. The player does not depend on the view hierarchy, so
        // releasing it afterwards makes no difference to the view teardown.
        super.onDestroyView();
        if(mp!=null)
        {
            // release alone is enough here, because it frees the player whether it is playing,
            // stopped or completed.
            mp.release();
            // Clearing the field keeps onClick's null check correct. Once the view is rebuilt, the
            // first tap would otherwise call reset on a released player, and MediaPlayer refuses
            // that with an exception.
            mp = null;
        }
    }

}
