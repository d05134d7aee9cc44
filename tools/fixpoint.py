#!/usr/bin/env python3
# Which files of src/main/java compile? Compiles the build's source set with kotlinc and javac directly
# (no kapt) and adds every file that has an error to out-of-build.txt, until the rest compiles.
#   python3 tools/fixpoint.py [PROJECT_DIR]       (ONCE=1: one round, the list unchanged)
# Logs: target/fixpoint/kotlin.log and javac.log. Run it after taking a part's lines out of the list.
import os, re, subprocess, sys, glob
R=os.path.expanduser('~/.m2/repository')
KC=':'.join([R+'/org/jetbrains/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar',
  R+'/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar',
  R+'/org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar',
  glob.glob(R+'/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar')[0],
  glob.glob(R+'/org/jetbrains/intellij/deps/trove4j/*/*.jar')[0],
  glob.glob(R+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/*.jar')[0],
  glob.glob(R+'/org/jetbrains/annotations/13.0/*.jar')[0]])
BASE=os.path.abspath(sys.argv[1] if len(sys.argv)>1 else '.')
WORK=BASE+'/target/fixpoint'
os.makedirs(WORK,exist_ok=True)
cpf=BASE+'/target/fx-cp.txt'
if not os.path.exists(cpf) or os.path.getmtime(cpf)<os.path.getmtime(BASE+'/pom.xml'):
    subprocess.run(['mvn','-B','-o','-q','dependency:build-classpath','-Dmdep.outputFile='+cpf,'-Dmdep.includeScope=compile'],cwd=BASE,check=True)
subprocess.run(['mvn','-B','-o','-q','generate-sources'],cwd=BASE,check=True)  # R and resources from the current res
jars=glob.glob(BASE+'/target/aar/main/*/classes.jar')+glob.glob(BASE+'/target/aar/main/*/libs/*.jar')
CP=open(cpf).read().strip()+':'+':'.join(jars)
GEN=[BASE+'/target/generated-sources/r', WORK+'/binding']
LIST=BASE+'/out-of-build.txt'
SRCIN=WORK+'/src-in'
def excluded():
    return set(l.strip() for l in open(LIST) if l.strip() and not l.startswith('#'))
def rel(path):
    path=path.replace('file://','')
    m=re.search(r'/src-in/main/(.*)$',path)
    if m: return m.group(1)
    m=re.search(r'/src/main/java/(.*)$',path)
    if m: return m.group(1)
    return None
def add(files, why):
    if os.environ.get('ONCE'):
        print(why, len(files), 'files with errors (ONCE: list unchanged)'); sys.exit(0)
    ex=excluded()
    new=sorted(set(files)-ex)
    lines=[l.rstrip('\n') for l in open(LIST)]
    head=[l for l in lines if l.startswith('#')]
    body=sorted(set(l for l in lines if l and not l.startswith('#'))|set(new))
    open(LIST,'w').write('\n'.join(head+body)+'\n')
    print(f'{why}: +{len(new)} excluded (total {len(body)})', flush=True)
    return len(new)
rounds=0
while True:
    rounds+=1
    subprocess.run(['bash',BASE+'/tools/sources.sh',BASE,WORK],check=True,stdout=subprocess.DEVNULL)
    subprocess.run(['rm','-rf',WORK+'/binding'])
    subprocess.run(['java',BASE+'/tools/BindingGen.java','classes',BASE+'/src/main/res',WORK+'/binding',SRCIN,'com.garsalix.teleprompter'],check=True,stdout=subprocess.DEVNULL)
    kout=WORK+'/kout'; subprocess.run(['rm','-rf',kout])
    roots=[d for d in (SRCIN+'/main',SRCIN+'/stubs') if os.path.isdir(d)]+[g for g in GEN if os.path.isdir(g)]
    cmd=['java','-Xmx12g','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-d',kout,'-cp',CP,'-jvm-target','17','-nowarn',
         '-Xnullability-annotations=@android.annotation:warn','-no-stdlib','-no-reflect','-module-name','app']+roots
    cmd[cmd.index('-cp',5)+1]=CP+':'+R+'/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar'
    p=subprocess.run(cmd,capture_output=True,text=True)
    out=p.stdout+p.stderr
    open(WORK+'/kotlin.log','w').write(out)
    bad=set()
    for m in re.finditer(r'^(?:e: )?(\S+?\.(?:kt|java)):\d+:\d+: error',out,re.M):
        r=rel(m.group(1)); 
        if r: bad.add(r)
    if p.returncode!=0:
        if not bad:
            print(out[-3000:]); sys.exit(1)
        add(bad,f'round {rounds} kotlin'); continue
    javas=[]
    for root in roots:
        for dp,dn,fn in os.walk(root,followlinks=True):
            javas+= [os.path.join(dp,f) for f in fn if f.endswith('.java')]
    open(WORK+'/javas.txt','w').write('\n'.join(javas))
    jout=WORK+'/jout'; subprocess.run(['rm','-rf',jout])
    p=subprocess.run(['javac','-J-Xmx12g','-d',jout,'-cp',CP+':'+kout+':'+R+'/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar',
        '-Xmaxerrs','100000','-XDshould-stop.ifError=FLOW','-nowarn','-proc:none','-encoding','UTF-8','-source','17','-target','17','@'+WORK+'/javas.txt'],capture_output=True,text=True)
    out=p.stdout+p.stderr
    open(WORK+'/javac.log','w').write(out)
    bad=set()
    for m in re.finditer(r'^(\S+?\.java):\d+: error',out,re.M):
        r=rel(m.group(1))
        if r: bad.add(r)
    if p.returncode!=0:
        if not bad:
            print(out[-3000:]); sys.exit(1)
        add(bad,f'round {rounds} javac'); continue
    print('converged after',rounds,'rounds'); break
