/*
 * Shows a set of actions for one document. createBinding inflates the layout and checks that every
 * expected child view exists. bindViews mirrors the document's starred flag on the star button and
 * reveals rows according to mode and isReadOnly. setListeners gives each of seven views its own
 * FragmentClickListener. Both bindViews and setListeners read views through binding(), so they
 * depend on the DocumentActionsBinding that createBinding returns. The callback fields are stored
 * but never invoked in this class.
 */
package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DocumentActionsBinding;
import app.mime.DocumentItem;
import app.base.BaseDialog;
import app.strings.StringDecoder;
import app.zenvenia.DocumentMeta;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DocumentActionsDialog extends BaseDialog<DocumentActionsBinding> {
   /**
    * This and the next field are left null by the constructor; unlike the other fields they are
    * not final, so they can be assigned after the dialog is created.
    */
   public Function0 onPrimaryAction;
   public Function0 onSecondaryAction;
   public final Function0 onConfirm;
   /**
    * May be null; bindViews then treats the document as not starred.
    */
   public final DocumentItem document;
   /**
    * Selects which rows bindViews reveals; only 1 to 6 have cases, and any other value reveals
    * nothing.
    */
   public final int mode;
   /**
    * When true, bindViews reveals only the open row, and only in mode 1; every other view keeps
    * the visibility it was inflated with.
    */
   public final boolean isReadOnly;
   public final Function1 onSelect;
   public final Function1 onOpen;
   public final int flags;

   /**
    * Stores each argument as given, without checks.
    */
   public DocumentActionsDialog(Function0 onConfirm, DocumentItem document, int mode, int flags, Function1 onSelect, Function1 onOpen, boolean isReadOnly) {
      this.onConfirm = onConfirm;
      this.document = document;
      this.mode = mode;
      this.flags = flags;
      this.onSelect = onSelect;
      this.onOpen = onOpen;
      this.isReadOnly = isReadOnly;
   }

   /**
    * Returns a binding only when all 30 looked-up child views exist, keeping the root and seven of
    * them; otherwise it throws.
    */
   @Override
   public final DocumentActionsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      // attachToRoot is false, so the returned view has no parent yet and only takes layout
      // parameters from container.
      View view = inflater.inflate(2131493256, container, false);
      // id of the view checked last, reported when it is missing
      int id = 2131296885;
      // Each lookup runs only when the previous one succeeded, and id is updated just before it,
      // so when a lookup fails id names the first missing view.
      AppCompatImageView starButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296885);
      if (starButton != null) {
         id = 2131296950;
         ConstraintLayout primaryRow = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296950);
         if (primaryRow != null) {
            id = 2131296953;
            ConstraintLayout openRow = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296953);
            if (openRow != null) {
               id = 2131296954;
               // Some views are only checked for presence and not kept in the binding, but the
               // layout must still contain them or createBinding throws.
               if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296954) != null) {
                  id = 2131296956;
                  ConstraintLayout confirmRow = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296956);
                  if (confirmRow != null) {
                     id = 2131296960;
                     ConstraintLayout selectRow = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296960);
                     if (selectRow != null) {
                        id = 2131296962;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296962) != null) {
                           id = 2131296965;
                           ConstraintLayout secondaryRow = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296965);
                           if (secondaryRow != null) {
                              id = 2131296966;
                              ConstraintLayout moreRow = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296966);
                              if (moreRow != null) {
                                 id = 2131297163;
                                 if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297163) != null) {
                                    id = 2131297164;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297164) != null) {
                                       id = 2131297169;
                                       if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297169) != null) {
                                          id = 2131297170;
                                          if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297170) != null) {
                                             id = 2131297179;
                                             if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297179) != null) {
                                                id = 2131297180;
                                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297180) != null) {
                                                   id = 2131297187;
                                                   if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297187) != null) {
                                                      id = 2131297188;
                                                      if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297188) != null) {
                                                         id = 2131297190;
                                                         if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297190) != null) {
                                                            id = 2131297200;
                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297200) != null) {
                                                               id = 2131297201;
                                                               if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297201) != null) {
                                                                  id = 2131297204;
                                                                  if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297204) != null) {
                                                                     id = 2131297205;
                                                                     if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297205) != null) {
                                                                        id = 2131297355;
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297355) != null) {
                                                                           id = 2131297865;
                                                                           if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297865) != null) {
                                                                              id = 2131297872;
                                                                              if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297872) != null) {
                                                                                 id = 2131297882;
                                                                                 if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297882) != null) {
                                                                                    id = 2131297891;
                                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297891) != null) {
                                                                                       id = 2131297892;
                                                                                       if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297892) != null) {
                                                                                          id = 2131297897;
                                                                                          if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297897) != null) {
                                                                                             id = 2131297900;
                                                                                             if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297900) != null) {
                                                                                                // The root is cast to LinearLayout, so a layout with
                                                                                                // a different root type fails here with
                                                                                                // ClassCastException.
                                                                                                return new DocumentActionsBinding((LinearLayout) view, starButton,
                                                                                                      primaryRow, openRow, confirmRow, selectRow,
                                                                                                      secondaryRow, moreRow);
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Every failed lookup falls through to here, and getResourceName turns the stored id into a
      // readable resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      // The message is a decoded prefix followed by the resource name, so the crash shows which
      // view the layout lacks.
      throw new NullPointerException(StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(resourceName));
   }

   /**
    * Needs binding() to return the binding built by createBinding; it sets the star button's
    * selected state first, then reveals rows by mode.
    */
   @Override
   public final void bindViews() {
      // Each step tolerates null: a null document, a null meta or a null getStarred() result all
      // give false. For example, a document whose meta returns null from getStarred() leaves the
      // star button unselected.
      DocumentMeta meta = this.document == null ? null : this.document.meta;
      Boolean starred = meta == null ? null : meta.getStarred();
      boolean isStarred;
      if (starred == null) {
         isStarred = false;
      } else {
         // Unboxes the Boolean, and is reached only when it is non-null.
         isStarred = starred;
      }

      ((DocumentActionsBinding)this.binding()).starButton.setSelected(isStarred);
      boolean readOnly = this.isReadOnly;
      // Visibility 0 is View.VISIBLE. This switch only reveals views and never hides any, so views
      // outside the chosen case keep their inflated visibility.
      switch (this.mode) {
         // Mode 1 shows the open row even when read-only. It shows six more views (star, confirm,
         // more, primary, secondary, select) only when editable.
         case 1:
            ((DocumentActionsBinding)this.binding()).openRow.setVisibility(0);
            if (!readOnly) {
               ((DocumentActionsBinding)this.binding()).starButton.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).confirmRow.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).moreRow.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).primaryRow.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).secondaryRow.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).selectRow.setVisibility(0);
            }
            break;
         // Modes 2, 4 and 5 share one branch: star, open, primary and secondary when editable,
         // nothing when read-only.
         case 2:
         case 4:
         case 5:
            if (!readOnly) {
               ((DocumentActionsBinding)this.binding()).starButton.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).openRow.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).primaryRow.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).secondaryRow.setVisibility(0);
            }
            break;
         // Mode 3 reveals star, primary and secondary when editable, and never the open row.
         case 3:
            if (!readOnly) {
               ((DocumentActionsBinding)this.binding()).starButton.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).primaryRow.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).secondaryRow.setVisibility(0);
            }
            break;
         // Same set as mode 3. A mode outside 1 to 6 matches no case and reveals nothing.
         case 6:
            if (!readOnly) {
               ((DocumentActionsBinding)this.binding()).starButton.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).primaryRow.setVisibility(0);
               ((DocumentActionsBinding)this.binding()).secondaryRow.setVisibility(0);
            }
      }

   }

   /**
    * Each of the seven views gets its own FragmentClickListener built with this dialog and an
    * index from 0 to 6. The index is the only argument that differs, so the view-to-index pairing
    * below is what tells the listeners apart.
    */
   @Override
   public final void setListeners() {
      DocumentActionsBinding binding = (DocumentActionsBinding)this.binding();
      FragmentClickListener listener = new FragmentClickListener(this, 0);
      binding.openRow.setOnClickListener(listener);
      binding = (DocumentActionsBinding)this.binding();
      listener = new FragmentClickListener(this, 1);
      binding.primaryRow.setOnClickListener(listener);
      binding = (DocumentActionsBinding)this.binding();
      listener = new FragmentClickListener(this, 2);
      binding.secondaryRow.setOnClickListener(listener);
      binding = (DocumentActionsBinding)this.binding();
      listener = new FragmentClickListener(this, 3);
      binding.selectRow.setOnClickListener(listener);
      binding = (DocumentActionsBinding)this.binding();
      listener = new FragmentClickListener(this, 4);
      binding.starButton.setOnClickListener(listener);
      binding = (DocumentActionsBinding)this.binding();
      listener = new FragmentClickListener(this, 5);
      binding.confirmRow.setOnClickListener(listener);
      binding = (DocumentActionsBinding)this.binding();
      listener = new FragmentClickListener(this, 6);
      binding.moreRow.setOnClickListener(listener);
   }
}
